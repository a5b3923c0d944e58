/*
 * Text view for dialogs that draws the bgdialog background with white text.
 */
package com.rennolix.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

/**
 * A view with the dialog background and white text
 */
public class DialogTextView extends AppCompatTextView {

    public DialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has applied the XML attributes, so these replace any background or text
        // color given in the layout.
        setBackground(getResources().getDrawable(R.drawable.bgdialog));
        setTextColor(Color.WHITE);
    }
}
