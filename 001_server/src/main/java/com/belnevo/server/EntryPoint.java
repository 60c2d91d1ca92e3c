/*
 * Sets the inherited package and jar names when this class initializes.
 */
package com.belnevo.server;

public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint {
    static {
        packageName = "com.belnevo.server";
        jarName = "belnevo.base20.server.jar";
    }
}
