/*
 * Turns an assist request into an event for MonitorService, passing along the request's extras;
 * any other intent is handed on to the next activity that matches it, and the activity then
 * finishes.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import com.fenvolia.taskerm.util.FeatureExplainer;

public class AssistHandler extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);

    	Intent intent = getIntent();

		// If this check returns false, onCreate returns before finish() and without handling the
		// intent.
		if (!FeatureExplainer.checkExplained(this, 201,
				R.string.en_assist,
				R.string.dc_assist_explained,
				"https://youtu.be/OTLfQfeZRNQ"))
			return;
    	
    	boolean handled = false;
    	
    	if (intent != null){
    		String action = intent.getAction();
    		if (action != null){
    			if (action.equals("android.intent.action.ASSIST")){
    				AppLog.log("AH", "received " + action);
    				
    				Intent launchIntent = new Intent();
    				launchIntent.putExtra("eventAct", "android.intent.action.ASSIST");
    				launchIntent.putExtra("eventType", 9996);
    				// The incoming intent's extras bundle goes to the service under eventExt.
    				launchIntent.putExtra("eventExt", intent.getExtras());
    				
        			launchIntent.setComponent(new ComponentName(getPackageName(), MonitorService.class.getName()));
        			
        			MonitorService.start(this, launchIntent);
        			
        			handled = true;
    			}
    		}
    		else AppLog.warn("AH", "null action");    		
    	}

    	// Reached when the intent is null, its action is null, or its action is anything other
    	// than ASSIST.
    	if (!handled) {
			//This treats the intent as redirect request, to launch not the first activity irrespective, but the one that matches the intent
    		startNextMatchingActivity(intent);
    	}

    	finish();
    }
}
