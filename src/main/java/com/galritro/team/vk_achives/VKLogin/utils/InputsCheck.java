/*
 * Static checks and reads for EditText fields: checkOnce needs a non-null field with non-empty
 * text, so a single space passes, and check applies it to both login and password.
 */
package com.galritro.team.vk_achives.VKLogin.utils;

import android.text.Editable;
import android.widget.EditText;

public class InputsCheck {

    public static boolean check (EditText login , EditText password) {
        return checkOnce(login) && checkOnce(password);
    }

    public static boolean checkOnce(EditText et) {
        if (et != null) {
            Editable editable = et.getText();
            return editable != null && editable.toString().length() > 0;
        }
        return false;
    }

    public static String getText (EditText et) {
        return "" + et.getText().toString();
    }
}
