package com.rennolix.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Dialog to enter text
 *
 * @see #onTextEntered(String)
 */
public abstract class TextInputDialog implements DialogInterface.OnClickListener
{
    private Context context;
    private EditText input;

    /**
     * Shows the dialog with {@code fileName} as the hint of the input field
     */
    protected TextInputDialog(Context context, String fileName)
    {
        this.context = context;

        input = new EditText(context);
        input.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        input.setHint(fileName);

        AlertDialog.Builder alert = new AlertDialog.Builder(context).setView(input).setMessage("Type new name:")
                .setPositiveButton("OK", this)
                .setNegativeButton("CANCEL", this);
        final AlertDialog d = alert.create();
        d.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppUtils.hideKeyboard((Activity)context, input.getWindowToken());
        if (which == DialogInterface.BUTTON_POSITIVE)
            onTextEntered(input.getText().toString());
    }

    /**
     * Called after the user pressed the positive button
     *
     * @param enteredText text entered by user
     */
    public abstract void onTextEntered(String enteredText);
}
