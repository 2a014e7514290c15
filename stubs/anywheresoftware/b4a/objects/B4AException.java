// Stand-in for the B4A runtime's exception wrapper (written from its callers).
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Exception> {
}
