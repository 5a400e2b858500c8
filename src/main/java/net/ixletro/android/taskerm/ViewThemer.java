package net.ixletro.android.taskerm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewThemer {

    /**
     * Gives the texts in the view the colour that reads on the app's item backgrounds.
     */
    public static void applyTheme(View view) {
        if (view instanceof TextView)
            ((TextView) view).setTextColor(view.getResources().getColor(R.color.item_text));
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                applyTheme(((ViewGroup) view).getChildAt(i));
    }
}
