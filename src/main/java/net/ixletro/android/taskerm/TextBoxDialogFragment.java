/*
 * Builds an AlertDialog from the fragment's argument Bundle and reports button presses to
 * resultHandler as Messages. onCreateDialog sets the title and an optional message, parsed as HTML
 * when FLAG_HTML is set in "flags". It then adds a positive, a negative and a neutral button, each
 * only when its label argument is non-null. A click reads the input EditText at that moment, so
 * the reported "text" is what was typed then, or null when no input was created. Subclasses add a
 * text box through the protected hooks; its text is saved under KEY_INPUT and read back into
 * initialText by restoreState.
 */
package net.ixletro.android.taskerm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolia.taskerm.util.BitFlags;

/**
 * A dialog with a title, a text and up to three buttons, or, in subclasses, a text box. Its
 * arguments: "title", "text", "pos", "neg", "neu" (button labels, no button when absent), "hint"
 * and "flags". A button sends resultHandler a message whose what is 0 (positive), 1 (negative)
 * or 2 (neutral), with the typed text under "text".
 */
public class TextBoxDialogFragment extends DialogFragment {

    /**
     * The text is HTML: "a<br>b" shows on two lines.
     */
    private static final int FLAG_HTML = 4;

    /**
     * Bundle key for the typed text in the saved instance state, written by onSaveInstanceState
     * and read by restoreState.
     */
    private static final String KEY_INPUT = "input";

    /**
     * Held only in this field, not in the arguments, so a fragment that the platform recreates
     * through the no-argument constructor has it null, and its buttons then send nothing.
     */
    protected Handler resultHandler;
    protected String initialText;
    /**
     * Set by createInput; while it is null, onSaveInstanceState saves nothing and button messages
     * carry a null "text".
     */
    private EditText input;

    public TextBoxDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public TextBoxDialogFragment(Handler handler) {
        resultHandler = handler;
    }

    /**
     * onCreateDialog and setHint read getArguments, so the arguments must be set before show. A
     * null pos, neg or neu leaves that button out.
     */
    public static TextBoxDialogFragment newInstance(Handler handler, String title, String text,
                                                    String pos, String neg, String neu, int flags) {
        TextBoxDialogFragment f = new TextBoxDialogFragment(handler);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        args.putString("pos", pos);
        args.putString("neg", neg);
        args.putString("neu", neu);
        args.putInt("flags", flags);
        f.setArguments(args);
        return f;
    }

    /**
     * Resource ids of -1 give no title or no button.
     */
    public static TextBoxDialogFragment newInstance(Context context, Handler handler, int titleRes, String text,
                                                    int posRes, int negRes, int neuRes, int flags) {
        // For example, posRes set with negRes and neuRes at -1 gives a dialog with only a positive
        // button, because resString turns -1 into a null label.
        return newInstance(handler, resString(context, titleRes), text,
                resString(context, posRes), resString(context, negRes), resString(context, neuRes), flags);
    }

    private static String resString(Context context, int res) {
        return res == -1 ? null : ResourceUtils.getString(context, res);
    }

    /**
     * Must come after newInstance: with no arguments set, getArguments returns null and this
     * throws a NullPointerException.
     */
    public void setHint(Context context, int res) {
        getArguments().putString("hint", ResourceUtils.getString(context, res));
    }

    public void show(Activity activity) {
        show(activity, "textbox");
    }

    public void show(Activity activity, String tag) {
        show(activity.getFragmentManager(), tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        setupTitle(builder);
        String text = getArguments().getString("text");
        // A null text sets no message at all.
        if (text != null)
            builder.setMessage(BitFlags.isSet(getArguments().getInt("flags"), FLAG_HTML) ? Html.fromHtml(text) : text);
        // The codes 0, 1 and 2 become Message.what. The negative button goes through the
        // overridable setNegativeButton, so a subclass can replace it.
        addButton(builder, "pos", 0);
        setNegativeButton(builder);
        addButton(builder, "neu", 2);
        return builder.create();
    }

    /**
     * What the text box showed before the dialog was recreated, if it was.
     */
    protected void restoreState(Bundle state) {
        if (state != null)
            initialText = state.getString(KEY_INPUT);
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (input != null)
            out.putString(KEY_INPUT, input.getText().toString());
    }

    /**
     * Creates the EditText that button clicks and onSaveInstanceState read, filled with the given
     * text.
     */
    protected InputHolder createInput(Bundle state, String text) {
        input = new EditText(getActivity());
        input.setText(text);
        return new InputHolder(input);
    }

    protected void setupTitle(AlertDialog.Builder builder) {
        builder.setTitle(getArguments().getString("title"));
    }

    /**
     * Puts the argument "text", when there is one, under the text box.
     */
    protected void addExtras(LinearLayout layout) {
        String text = getArguments().getString("text");
        if (text != null) {
            TextView tv = new TextView(getActivity());
            tv.setText(text);
            layout.addView(tv);
        }
    }

    protected void prepareInput(EditText edit) {
        edit.setSingleLine();
        edit.setHint(getArguments().getString("hint"));
    }

    protected void setPositiveButton(AlertDialog.Builder builder, EditText edit, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(getArguments().getString("pos"), listener);
    }

    protected void setNegativeButton(AlertDialog.Builder builder) {
        addButton(builder, "neg", 1);
    }

    private void addButton(AlertDialog.Builder builder, String labelKey, int code) {
        String label = getArguments().getString(labelKey);
        if (label == null)
            return;
        DialogInterface.OnClickListener l = (dialog, which) -> {
            // Without a handler, the click still closes the dialog but reports nothing.
            if (resultHandler != null)
                resultHandler.sendMessage(buildResultMessage(code, input == null ? null : input.getText().toString()));
        };
        // The code picks the slot: 0 is positive, 1 is negative and any other value is neutral.
        if (code == 0)
            builder.setPositiveButton(label, l);
        else if (code == 1)
            builder.setNegativeButton(label, l);
        else
            builder.setNeutralButton(label, l);
    }

    protected Message buildResultMessage(int code, String text) {
        // Message.obtain takes a Message from the shared pool, and getData creates its Bundle when
        // it has none, so putString has a target.
        Message message = Message.obtain();
        message.what = code;
        message.getData().putString("text", text);
        return message;
    }

    /**
     * The view of the text box, as placed in the dialog.
     */
    public static class InputHolder {
        private final View view;

        InputHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
