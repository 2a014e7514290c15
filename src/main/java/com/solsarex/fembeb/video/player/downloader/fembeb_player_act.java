/*
 * Activity that makes a BALayout its content on every creation and raises activity_create through
 * the static process BA, whose _activity_create loads layout_trinhchoivideo into it. The process
 * BA is built and its subs loaded only while processBA is null. isFirst turns false after the
 * first creation in the process.
 */
package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Video player screen. Loads layout_trinhchoivideo when created.
 */
public class fembeb_player_act extends android.app.Activity {
	public static fembeb_player_act mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before activity_create is raised, because _activity_create loads the layout through
        // this static field rather than through an instance.
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.fembeb_player_act");
			processBA.loadHtSubs(this.getClass());
		}
		BALayout layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "com.solsarex.fembeb.video.player.downloader", "com.solsarex.fembeb.video.player.downloader.fembeb_player_act");
        _activity = new ActivityWrapper();
        _activity.setObject(layout);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout_trinhchoivideo",mostCurrent.activityBA);
return "";
}
}
