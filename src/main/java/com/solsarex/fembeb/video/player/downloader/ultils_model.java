package com.solsarex.fembeb.video.player.downloader;

/**
 * Code module with no subs of its own besides its process globals.
 */
public class ultils_model {
/**
 * Present so initializeProcessGlobals can call it along with every other module.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
