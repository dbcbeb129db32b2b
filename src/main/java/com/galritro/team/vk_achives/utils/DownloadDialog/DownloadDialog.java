/*
 * A non-cancelable bottom sheet shows one DownloadRequest's file name, label and target path, then
 * starts a FileDownloader as soon as the sheet is created. Progress callbacks update a bar and a
 * percent text. Cancel, finish and error each show a short toast and dismiss the sheet. The cancel
 * button only asks the downloader to stop, and the sheet closes later when the Canceled callback
 * arrives.
 */
package com.galritro.team.vk_achives.utils.DownloadDialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.ui_setting.BottomDialog.BottomSheetDialog;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.utils.DownloadDialog.Downloader.FileDownloader;
import com.galritro.team.vk_achives.utils.DownloadDialog.Downloader.OnFileDownloaderListener;

import java.util.Objects;

public class DownloadDialog extends BottomSheetDialog
{
    /**
     * Assigned in onCreate and null before that, which is why the cancel listener checks it.
     */
    private FileDownloader fileDownloader;
    private final DownloadRequest downloadRequest;
    private final Context context;
    public DownloadDialog(Context context, DownloadRequest downloadRequest)
    {
        super(context);
        this.downloadRequest = downloadRequest;
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches can't close the sheet, so only a downloader callback
        // dismisses it.
        setCancelable(false);
        setContentView(R.layout.download_bottom_sheet);

        // Each lookup is wrapped so that a view missing from the layout logs a stack trace and
        // setup goes on; the download still starts.
        try
        {
            TextView label = findViewById(R.id.download_bottom_sheet_label);
            Objects.requireNonNull(label).setText(downloadRequest.getFilename());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        try
        {
            TextView type = findViewById(R.id.download_bottom_sheet_type);
            Objects.requireNonNull(type).setText(downloadRequest.getLabel());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        try
        {
            TextView path = findViewById(R.id.download_bottom_sheet_path);
            Objects.requireNonNull(path).setText(downloadRequest.getPath());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        // These two are not checked here; OnProgress null-tests them on every update.
        ProgressBar progressBar = findViewById(R.id.download_bottom_sheet_progress);
        TextView percentView = findViewById(R.id.download_bottom_sheet_progress_text);
        try
        {
            RoundButton cancel = findViewById(R.id.download_bottom_sheet_cancel);
            // Cancelling only signals PRDownloader; the sheet is dismissed when Canceled fires.
            Objects.requireNonNull(cancel).setOnRoundButtonClickListener(() ->
            {
                if(fileDownloader != null)
                {
                    fileDownloader.cancel();
                }
            });
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        fileDownloader = new FileDownloader(context, new OnFileDownloaderListener()
        {
            @Override
            public void Canceled()
            {
                // This is the dialog's own getContext(), which shadows the field of the same name.
                Context context = getContext();
                if (context != null)
                {
                    Toast.makeText(context, R.string.download_cancel, Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
            @Override
            public void OnProgress(int p, int max)
            {
                // Widened to long before multiplying so large byte counts don't overflow: p =
                // 30,000,000 with max = 60,000,000 gives 50. The clamps keep the value in 0..100
                // if p exceeds max or a count is negative.
                int progress = (int) ((long) p * 100 / max);
                if(progress < 0) progress = 0;
                if(progress > 100) progress = 100;
                if (progressBar != null)
                {
                    if(progressBar.getProgress() != p)
                    {
                        // The animated setProgress overload exists only from API 24, so older
                        // devices jump straight to the value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            progressBar.setProgress(progress, true);
                        }
                        else
                        {
                            progressBar.setProgress(progress);
                        }
                    }
                }
                if (percentView != null)
                {
                    percentView.setText(progress + "%");
                }
            }
            @Override
            public void Finished(String path)
            {
                Context context = getContext();
                if (context != null)
                {
                    // The toast shows the full saved path after the download_save_to text.
                    Toast.makeText(context, context.getString(R.string.download_save_to) + " " + path, Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }

            @Override
            public void Error()
            {
                Context context = getContext();
                if (context != null)
                {
                    Toast.makeText(context, context.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        }, downloadRequest);
        fileDownloader.start();
    }
}
