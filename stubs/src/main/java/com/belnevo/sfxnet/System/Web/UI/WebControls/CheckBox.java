// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

public class CheckBox extends com.belnevo.sfxnet.System.Object
{
}
