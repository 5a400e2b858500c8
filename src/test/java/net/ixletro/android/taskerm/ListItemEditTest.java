/*
 * Tests the list item editor. An ArgList is packed into the "item" extra. The screen shows and
 * edits the item's label, icon and action, and back returns the edited item under the same key.
 * Icon and action editing go through child activities started for result. The tests build each
 * child from its request intent and feed the child's result back with receiveResult.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListItemEditTest {

    private static ListItemEdit start(ArgList item) {
        // pack(0).toBundle() serialises the item; results are read back with new ArgList(new
        // ArgBundle(...)), the reverse of this step.
        Intent intent = new Intent().putExtra("item", item.pack(0).toBundle());
        return Robolectric.buildActivity(ListItemEdit.class, intent).setup().get();
    }

    /**
     * Builds an item labelled "Lamp" whose action has the given code and "on" as argument 0.
     */
    private static ArgList itemWithAction(int code) {
        ArgList item = new ArgList();
        item.setLabel("Lamp");
        ActionData action = new ActionData(code);
        action.setArg(0, "on");
        item.setAction(action);
        return item;
    }

    @Test
    public void showsTheLabelAndReturnsItEdited() {
        ArgList item = itemWithAction(5);
        // The item is marked selected so the test can check that the selection survives the round
        // trip.
        item.select();
        ListItemEdit screen = start(item);
        assertEquals("Lamp", screen.argEdits[0].getText().toString());
        // Row 3 is hidden for this item, and detail 2 describes the action from its code as
        // "Action 5".
        assertEquals(View.GONE, screen.rowViews[3].getVisibility());
        assertEquals("Action 5", screen.detailViews[2].getText().toString());

        screen.argEdits[0].setText("Light");
        screen.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArgList back = new ArgList(new ArgBundle(shadowOf(screen).getResultIntent().getBundleExtra("item")));
        assertEquals("Light", back.getLabel());
        assertEquals("on", back.getAction().getArg(0));
        assertTrue(back.isSelected());
    }

    @Test
    public void anIconChosenInImageSelectBecomesTheItemsIcon() {
        ListItemEdit screen = start(new ArgList());
        // Installs an app with a launcher activity, so the image picker has an app icon to offer.
        Fixtures.installApp(screen, "com.lamp", "com.lamp.Main");

        screen.pictureViews[1].performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(ImageSelect.class, request.intent).setup().get();
        GridView grid = (GridView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        // The item at position 1 is the one picked, and its launcher class "com.lamp.Main" becomes
        // the item's icon.
        grid.performItemClick(null, 1, 1);
        // The picker's result reaches the editor before back is pressed, so the returned item
        // carries the icon.
        shadowOf(screen).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        screen.onBackPressed();
        ArgList back = new ArgList(new ArgBundle(shadowOf(screen).getResultIntent().getBundleExtra("item")));
        assertEquals("com.lamp.Main", back.getIcon().getClassName());
    }

    @Test
    public void anEditedActionIsStoredAndDescribed() {
        ListItemEdit screen = start(itemWithAction(5));
        // Value button 2 opens the action editor for result, prefilled with the action's
        // arguments.
        screen.valueButtons[2].performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ActionEdit edit = Robolectric.buildActivity(ActionEdit.class, request.intent).setup().get();
        assertEquals("on", edit.argEdits[0].getText().toString());

        edit.setArgText(0, "off");
        // The looper is idled after setArgText, so back reads the updated value.
        shadowOf(Looper.getMainLooper()).idle();
        edit.onBackPressed();
        // The action editor returns its ActionData packed under the "actisss" extra.
        ActionData returned = new ActionData(new ArgBundle(shadowOf(edit).getResultIntent().getBundleExtra("actisss")));
        assertEquals("off", returned.getArg(0));

        // A different action, code 7, is handed back instead of the edited one, and detail 2 is
        // redrawn from it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("actisss", new ActionData(7).pack(0).toBundle()));
        assertEquals("Action 7", screen.detailViews[2].getText().toString());
    }

    @Test
    public void aPluginActionThatIsNotInstalledIsAnError() {
        // For action code 1234 with no plugin installed, value button 2 only shows a toast and
        // starts no activity.
        ListItemEdit screen = start(itemWithAction(1234));
        screen.valueButtons[2].performClick();
        assertEquals(screen.getString(R.string.err_missing_plugin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
