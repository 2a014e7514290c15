// Stand-in for the B4A runtime's LayoutValues (written from the designer scripts, which only pass it on).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
