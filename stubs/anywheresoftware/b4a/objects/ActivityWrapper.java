// Stand-in for the B4A runtime's Activity object (written from its callers): the activity's root panel.
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends PanelWrapper {
}
