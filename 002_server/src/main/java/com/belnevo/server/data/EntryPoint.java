package com.belnevo.server.data;

/**
 * The static block sets the inherited package and jar names when this class loads.
 */
public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint {
    // Identifies this package and the jar that contains it.
    static {
        packageName = "com.belnevo.server.data";
        jarName = "belnevo.data20.server.jar";
    }
}
