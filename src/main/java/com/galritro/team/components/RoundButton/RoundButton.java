/*
 * Builds a rounded button view from an inflated layout that holds a label, an icon and a clickable
 * area, and styles it in two color modes. Every constructor ends in initialize, which inflates
 * once and wires the click handler. The constructors that take an AttributeSet first pull the
 * label from attributes. Clicks reach the registered OnRoundButtonClickListener only while the
 * button is active, and setActive dims and disables the views together.
 */
package com.galritro.team.components.RoundButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritro.team.vk_achives.R;

public class RoundButton extends LinearLayout {
    /**
     * Guards initialize so the layout is inflated into this view only once.
     */
    private boolean initialized=false;
    private boolean active=true;
    /**
     * Label read from XML attributes; null means the layout's own text is kept.
     */
    private String text=null;

    private TextView textView;
    private ImageView imageView;
    private LinearLayout clickableLayout;

    private OnRoundButtonClickListener onRoundButtonClickListener;

    public RoundButton(Context context){
        super(context);
        initialize(context);
    }

    public RoundButton(Context context, AttributeSet attrs){
        super(context,attrs);
        attrInit(attrs,context);
    }

    public RoundButton(Context context,AttributeSet attrs,int styleID){
        super(context,attrs,styleID);
        attrInit(attrs,context);
    }

    private void attrInit(AttributeSet attributeSet,Context context){
        try {
            // Attributes are matched by name alone; if both text and textRes appear, the later one
            // wins.
            for (int i = 0; i < attributeSet.getAttributeCount(); i++) {
                if (attributeSet.getAttributeName(i).equals("text")) {
                    text = attributeSet.getAttributeValue(i);
                } else if (attributeSet.getAttributeName(i).equals("textRes")) {
                    // -1 is the fallback when the value is not a resource reference, so such a
                    // textRes is skipped.
                    int resource = attributeSet.getAttributeResourceValue(i, -1);
                    if (resource != -1)
                        text = context.getString(resource);
                }
            }
        }catch (IndexOutOfBoundsException ignore){
            ignore.printStackTrace();
        }
        initialize(context);
    }

    private void initialize(Context context){
        if(!initialized) {
            View v = View.inflate(context, R.layout.round_button_layout, this);
            textView=v.findViewById(R.id.round_button_text);
            imageView=v.findViewById(R.id.round_button_icon);
            clickableLayout=v.findViewById(R.id.round_button_clickable);
            // The active flag is checked here as well as through the disabled view, and a missing
            // listener makes the click a no-op.
            clickableLayout.setOnClickListener(view -> {
                if(onRoundButtonClickListener!=null && active){
                    onRoundButtonClickListener.OnClick();
                }
            });
            if (text != null) {
                textView.setText(text);
            }
            initialized = true;
        }
    }

    /**
     *
     * @param active enabling / disabling click event
     */
    public void setActive(boolean active){
        // Inactive buttons drop to half opacity on the layout, icon and label; active ones return
        // to full opacity.
        float a=1;
        if(!active){
            a=0.5f;
        }
        if(clickableLayout!=null) {
            clickableLayout.setEnabled(active);
            clickableLayout.setAlpha(a);
        }
        if(imageView!=null) {
            imageView.setAlpha(a);
        }

        if(textView!=null) {
            textView.setAlpha(a);
        }
        this.active=active;
    }

    public void setIconResource(int resource){
        if(imageView!=null) {
            imageView.setImageResource(resource);
        }
    }

    public void setText(String text){
        if(textView!=null) {
            textView.setText(text);
        }
    }

    /**
     * Views are used without null checks, so this relies on initialize having run, as every
     * constructor does; a mode other than RED or DEFAULT leaves the colors unchanged.
     */
    public void setColorMode(int mode){
        if(mode==RoundButtonColor.RED){
            clickableLayout.setBackgroundResource(R.drawable.abc_round_button_red);
            textView.setTextColor(Color.parseColor("#FF0000"));
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FF0000")));
        }else if(mode == RoundButtonColor.DEFAULT){
            clickableLayout.setBackgroundResource(R.drawable.abc_round_button);
            textView.setTextColor(Color.parseColor("#436A97"));
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#436A97")));
        }
    }

    public void setOnRoundButtonClickListener(OnRoundButtonClickListener listener){
        onRoundButtonClickListener =listener;
    }
}
