/*
 * Holds one client action as a single-character code, a data string and an integer ticket. The
 * shallow copy replaces all three fields from another Action, and GetAssembly returns a new
 * assembly object on each call.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Action extends Object
{
  public char code = ' ';
  public String data = null;
  public int ticket = 0;

  /**
   * The source is cast before the base copy runs, so a non-Action source throws ClassCastException
   * before any field changes; the data reference is taken over as is.
   */
  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((Action)$source);
    this.code = ((Action)$source).code;
    this.data = ((Action)$source).data;
    this.ticket = ((Action)$source).ticket;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

  /**
   * Groups the twelve letter constants that code can be compared against; the nested class holds
   * no state of its own.
   */
  public static final class Codes extends Object
  {
    public final static char codeC = 'C';
    public final static char codeA = 'A';
    public final static char codeB = 'B';
    public final static char codeD = 'D';
    public final static char codeG = 'G';
    public final static char codeH = 'H';
    public final static char codeM = 'M';
    public final static char codeP = 'P';
    public final static char codeR = 'R';
    public final static char codeT = 'T';
    public final static char codeU = 'U';
    public final static char codeZ = 'Z';

    public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
  }
}
