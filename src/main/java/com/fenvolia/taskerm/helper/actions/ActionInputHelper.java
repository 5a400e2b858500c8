package com.fenvolia.taskerm.helper.actions;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.InputType;

import com.fenvolia.taskerm.dialog.DialogHelpers;
import com.fenvolia.taskerm.dialog.DialogResult;
import com.fenvolia.taskerm.rx.RxHelpers;
import com.fenvolia.taskerm.util.LiteralText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.ixletro.android.taskerm.ActionEdit;
import net.ixletro.android.taskerm.NewTaskDialog;
import net.ixletro.android.taskerm.R;
import net.ixletro.android.taskerm.ResourceUtils;
import net.ixletro.android.taskerm.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The input helper of one argument of the action being edited: a list of ways to write its text.
 * The chosen one asks for what it needs through its dialogs, off the main thread, and its text
 * lands in the argument; a cancelled dialog leaves the argument as it was.
 */
public final class ActionInputHelper {

    private final ActionEdit edit;
    private final int argIndex;
    private final List<OptionLabel> items = new ArrayList<>();

    /**
     * suggestions are offered in the text boxes; text is the argument's text now.
     */
    public ActionInputHelper(ActionEdit edit, int argIndex, String text, List<String> suggestions) {
        this.edit = edit;
        this.argIndex = argIndex;
        OptionLabelProvider toOptionLabel = new OptionLabelProvider(this);
        ExpressionFactory expression = new ExpressionFactory(this, suggestions, new MatchValuesProvider(this, suggestions));
        LabelledItemFactory item = new LabelledItemFactory(this, toOptionLabel);
        InputDialogFactory input = new InputDialogFactory(this, suggestions, toOptionLabel);

        items.add(LabelledItemFactory.createTextItem$default(item, R.string.ih_match, null, "$values?expression",
                new MatchBuilderFactory(expression).createMatchBuilder(null), 1, null));
        items.add(FunctionItemFactory.createFunctionItem$default(new FunctionItemFactory(item, expression),
                R.string.ih_values, R.string.expression_to_match, "+values+expression", false, IdentityMapper.INSTANCE, 0, null));
        Object[][] texts = {{"text", IdentityMapper.INSTANCE}, {":text", ColonPrefixer.INSTANCE}, {"text:", ColonSuffixer.INSTANCE},
                {"+text", PlusPrefixer.INSTANCE}, {"#?text", HashQuestionPrefixer.INSTANCE}, {"#?~Rtext", HashQuestionRPrefixer.INSTANCE}};
        for (Object[] t : texts)
            items.add(InputDialogFactory.createInput$default(input, R.string.ih_text, null, null, (String) t[0], false, false,
                    (Function1) t[1], 1 | 2 | 8 | 16, null));
        items.add(item.createTextItem(0, toOptionLabel.getOptionLabel(R.string.dialog_title_new_macro),
                ResourceUtils.getString(edit, R.string.f_argument, 1), this::askTaskName));
        items.add(item.createTextItem(0, toOptionLabel.getOptionLabel(R.string.pl_location), "latitude,longitude,radius",
                (Function0) new LocationArgSetter(text, edit, argIndex)));
    }

    public ActionEdit getEdit() {
        return edit;
    }

    /**
     * Shows the list of items.
     */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = Html.fromHtml(OptionItemMapper.INSTANCE.toListItem(items.get(i)).getText());
        new AlertDialog.Builder(edit)
                .setItems(labels, (dialog, which) -> RxHelpers.runInBackground(items.get(which)::run))
                .show();
    }

    /**
     * Names a new task in NewTaskDialog; the name goes to argument 0.
     */
    private String askTaskName() {
        TaskNameResultHandler onResult = new TaskNameResultHandler(new TaskNameSetter(this));
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 0)
                    onResult.invoke(new DialogResult<>(new Task(message.getData().getString("text"))));
            }
        };
        edit.runOnUiThread(() -> NewTaskDialog.newInstance(edit, handler, true, false).show(edit));
        return null;
    }

    /**
     * An item of the list: its title and, under it, what it writes.
     */
    public abstract static class OptionLabel {
        private final String title;
        private final String subtitle;

        OptionLabel(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        abstract void run();
    }

    /**
     * An item whose handler works out the argument's text itself (or writes it, giving null).
     */
    public class ItemRequest extends OptionLabel {
        private final Function0<String> handler;

        public ItemRequest(String title, Function0<String> handler, String subtitle) {
            super(title, subtitle);
            this.handler = handler;
        }

        @Override
        void run() {
            Object text = handler.invoke();
            if (text instanceof String)
                edit.setArgText(argIndex, (String) text);
        }
    }

    /**
     * An item that asks for a text, with hint as its message, and writes it through handler.
     * numeric asks for a number; multiLine gives the box room for several lines.
     */
    public class TextInputRequest extends OptionLabel {
        private final String hint;
        private final List<?> suggestions;
        private final boolean numeric;
        private final boolean multiLine;
        private final Function1<? super String, String> handler;

        public TextInputRequest(String title, String hint, String subtitle, List<?> suggestions, boolean numeric, boolean multiLine,
                                ActionEdit edit, Function1<? super String, String> handler) {
            super(title, subtitle);
            this.hint = hint;
            this.suggestions = suggestions;
            this.numeric = numeric;
            this.multiLine = multiLine;
            this.handler = handler;
        }

        @Override
        void run() {
            String text = DialogHelpers.showInputDialog(edit, new LiteralText(getTitle()), hint == null ? null : new LiteralText(hint),
                    null, multiLine ? 4 : 1, numeric ? InputType.TYPE_CLASS_NUMBER : null, suggestions).blockingGet();
            edit.setArgText(argIndex, handler.invoke(text));
        }
    }
}
