package com.solsarex.fembeb.video.player.downloader;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module with no subs of its own besides its process globals.
 */
public class ultils_model {
private static ultils_model mostCurrent = new ultils_model();
public Common __c = null;
public main _main = null;
public starter _starter = null;
public utils _utils = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
