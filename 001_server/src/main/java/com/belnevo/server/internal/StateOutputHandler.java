/*
 * Keeps generated output bytes in the HTTP session and serves them back through one handler
 * registered at GetSessionState.axd. HandlerRegistry shares one handler per id. Each handler
 * builds session keys from its id, a month-day-hour-minute stamp and a sequence number that
 * restarts whenever the stamp changes. Output arrives either as a whole array through renderOutput
 * or through a StateDataStream from openStream, which moves its contents into the session when it
 * is closed. openStream also fills in a URL whose query carries the key, the mime type and a
 * counter. When that URL is requested, processRequest reads the key back from the session and
 * writes the bytes with the type that servedType allows.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.ImageCodecInfo;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.ServletHandler;
import com.belnevo.sfxnet.internal.UrlEncoder;

public final class StateOutputHandler extends Object implements IStateAndOutputHandler
  {
  private String id = null;
  /**
   * Stamp of the last generated id; sequence counts the ids made within that same stamp.
   */
  private String lastStamp = null;
  private int sequence = 0;
  /**
   * Guards lastStamp and sequence; _shallowCopyFrom copies the reference, so a copy and its source
   * share it.
   */
  private Object lock = null;

  public StateOutputHandler ()
    {
    lock = new Object ();
    // Each construction passes the one shared SessionStateHttpHandler to WebResourceHandler under
    // its path.
    StateOutputHandler.SessionStateHttpHandler.register();
    }
  
  public String getId()
    {
    return id;
    }
  
  private void setId(String id)
  {
     this.id = id;
  }

  public Stream openStream (StreamRequest streamRequest)
    {
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty (streamRequest.id))
      streamRequest.id = createUniqueId(); //we will return the id in the StreamRequest

    // The path is appended after a dot, so e.g. generated id "h.031209300" and path "img" give the
    // key "h.031209300.img", which the URL and the stream's session entry both use.
    streamRequest.id = com.belnevo.sfxnet.System.String.concat (streamRequest.id, ".", streamRequest.path);
    streamRequest.url = SessionStateHttpHandler.getInstance().buildUrl (streamRequest.id, streamRequest.mimeType);
    return new StateDataStream(streamRequest.id);
    }
  
  public boolean canOpen (StreamInfo streamInfo)
    {
    streamInfo.url = null;
    // Always reports that nothing can be opened, and clears the url first.
    return false;
    }
  
  private String createTimestamp ()
    {
    DateTime time = DateTime.now().toLocalTime();
    // Month, day, hour and minute, each padded to two digits, so the stamp is always eight digits;
    // e.g. 12 March at 09:30 gives "03120930". Year and seconds are not part of it.
    return com.belnevo.sfxnet.System.String.format ("{0:D2}{1:D2}{2:D2}{3:D2}", new Object[] {Int32.box (time.getMonth()), Int32.box (time.getDay()), Int32.box (time.getHour()), Int32.box (time.getMinute())});
    }

  public IStateAndOutputHandler createChild()
    {
    // Children are this same object, so they share its id, sequence and lock.
    return this;
    }

  /**
   * Reads nothing from the reader.
   */
  public void restoreState(IPersistReader reader)
    {
    }

  static public StateOutputHandler getInstance (String id)
    {
    return StateOutputHandler.HandlerRegistry.getInstance (id);
    }

  private String createUniqueId ()
    {
    // The stamp is taken before the lock and compared under it: a new stamp resets sequence to 0,
    // while the same stamp increments it, so ids from one handler within one minute differ by
    // sequence.
    String stamp = createTimestamp ();
    boolean locked = false;
    try 
      {
      Monitor.enter (lock);
      locked = true;
      if (com.belnevo.sfxnet.System.String.notEqual (stamp, lastStamp))
        {
        sequence = 0;
        lastStamp = stamp;
        }
      else
        sequence ++;
      // The sequence follows the fixed eight-digit stamp directly; e.g. id "h", stamp "03120930"
      // and sequence 12 give "h.0312093012".
      return com.belnevo.sfxnet.System.String.concat (getId(), ".", stamp, Int32.box (sequence).ToString ());
      }
    finally 
        {
        if (locked)
          {
          Monitor.exit (lock);
          }
        }
    }

  public short[] loadBytes (String key)
    {
    // The entry must have been stored as a wrapped short array, as renderOutput and
    // StateDataStream store it.
    return (short[]) Array.unwrap ((Array) HttpRequestEvent.getCurrent ().getSession ().get (key));
    }

  public void discardEntry (String key)
    {
    HttpRequestEvent.getCurrent ().getSession ().remove (key);
    }

  public String renderOutput (String key, short[] bytes, int length, ResourceDescriptor desc)
    {
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty (key))
      key = createUniqueId ();
    // The stored array is trimmed by upToLength, and the key, which may have been generated just
    // above, is returned to the caller.
    HttpRequestEvent.getCurrent ().getSession ().set (key, Array.wrap (upToLength (bytes, length)));
    return key;
    }

  // The first length entries of bytes; a negative length, or one not below the array's, keeps
  // them all.
  public static short[] upToLength (short[] bytes, int length)
    {
    if (bytes != null && length >= 0 && length < bytes.length)
      return java.util.Arrays.copyOf (bytes, length);
    return bytes;
    }

  // The link names the type, so only the image types the encoders write (those of the
  // server's own output links) are served as named; any other goes out as plain data, so a
  // link cannot have the stored bytes shown as a page or run as a script.
  public static String servedType (String mime)
    {
    ImageCodecInfo[] codecs = ImageCodecInfo.getImageEncoders ();
    for (int i = 0; i < codecs.length; i ++)
      {
      if (com.belnevo.sfxnet.System.String.areEqual (codecs[i].getMimeType (), mime))
        return mime;
      }
    return "application/octet-stream";
    }

  static final class SessionStateHttpHandler extends Object implements ServletHandler
    {
    /**
     * Incremented under this instance's monitor for each URL built, so two links to the same key
     * still differ in their c value.
     */
    private long counter = 0;

    static public SessionStateHttpHandler getInstance ()
      {
      return InstanceHolder.getInstance ();
      }

    public boolean isReusable ()
      {
      return true;
      }
    private static final String HANDLER_PATH = "GetSessionState.axd";

    public String buildUrl (String id, String mime)
      {
      String path = SessionStateHttpHandler.HANDLER_PATH;

      NameValuePair[] options = NameValuePair.createArray (3);
      // The key and mime type are URL-encoded so that characters such as '/' in the mime type
      // survive the query string.
      options[0].set ("id", UrlEncoder.encode (id));
      options[1].set ("mime", UrlEncoder.encode (mime));
      long c;
      synchronized (this)
        {
        // Post-increment, so the first URL carries c=0.
        c = counter ++;
        }
      options[2].set ("c", Int64.box (c).ToString ());

      return WebResourceHandler.buildUrlWithOptions (path, 
                                                     (IEnumerable) Array.wrap (options),
                                                     true);
      }

    @Override
    public void processRequest (HttpRequestEvent httpRequestEvent)
      {
      HttpRequest request = httpRequestEvent.getRequest ();
      HttpResponse response = httpRequestEvent.getResponse ();
      // The id is used directly as the session key under which the bytes were stored.
      String id = request.getQueryString ().get ("id");
      String mime = request.getQueryString ().get ("mime");

      try 
        {
        short[] bytes = (short[]) Array.unwrap ((Array) httpRequestEvent.getSession().get (id));
        // A missing entry gives 404; an empty stored array gives an empty body with the cache
        // setting and content type still applied.
        if (bytes != null)
          {
          response.getCache ().setCacheability (1);
          response.setContentType (servedType (mime));
          if (bytes.length > 0)
            response.binaryWrite (bytes);
          }
        else
          {
          response.setStatusCode (404);
          }
        }
      catch (FileException e)
        {
        // A FileException while reading the session or writing the body becomes status 400.
        response.setStatusCode (400);
        }
      }

    static class InstanceHolder extends Object
      {
      static private SessionStateHttpHandler instance = null;
      static private Object lock = new Object ();

      public static SessionStateHttpHandler getInstance ()
        {
        // The unlocked test skips the lock once the instance exists; the test repeated under the
        // lock keeps two threads from both creating one.
        if (instance == null)
          {
          boolean locked = false;
          try 
            {
            Monitor.enter (lock);
            locked = true;
            if (instance == null)
              instance = new SessionStateHttpHandler();
            } 
          finally 
              {
              if (locked)
                {
                Monitor.exit (lock);
                }
              }
          }
        return instance;
        }

     /*!
      <internal/>
      @hide
      @exclude
      @noshow
      */
      public static Assembly GetAssembly()
      {
         return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
      }
      }

    static public void register()
      {
      // Always passes the single shared instance, so every StateOutputHandler registers the same
      // object.
      WebResourceHandler.registerHandler(HANDLER_PATH, getInstance());
      }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public Object _shallowCopyFrom(Object source)
    {
       super._shallowCopyFrom((SessionStateHttpHandler)source);
       
       this.counter = ((SessionStateHttpHandler)source).counter;
       
       return this;
    }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public static Assembly GetAssembly()
    {
       return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
    }

  static final class StateDataStream extends MemoryStream
    {
    /**
     * Set on the first close so that later closes do not store the data again.
     */
    private boolean written = false;
  private String key = null;

    public StateDataStream(String key)
      {
    this.key = key;
      }

    public void close ()
      {
      // The base stream is closed before toArray copies out its contents.
      super.close ();
      if (!written)
        {
    // if closed, move to session.
    HttpRequestEvent.getCurrent().getSession().set(key, Array.wrap(toArray()));
        // From here on, close only closes the base stream.
        written = true;
        }
      }
    
    
   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public Object _shallowCopyFrom(Object source)
    {
       super._shallowCopyFrom((StateDataStream)source);
       
       this.written = ((StateDataStream)source).written;
       this.key = ((StateDataStream)source).key;
       
       return this;
    }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public static Assembly GetAssembly()
    {
       return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
    }

  static public class HandlerRegistry extends Object
    {
    static private Dictionary<String, StateOutputHandler> handlers = null;
    static private Object lock = null;

    /**
     * Creates the lock and the empty id-to-handler map before any lookup.
     */
    static
    {
       HandlerRegistry.lock = new Object ();
       HandlerRegistry.handlers = new Dictionary<String, StateOutputHandler>();
    }

    public static StateOutputHandler getInstance (String id)
      {
      StateOutputHandler handler;
      boolean locked = false;
      try 
        {
        Monitor.enter (lock);
        locked = true;
        // The holder carries the id in and the found value out.
        Lookup.DepthHolder dh = new Lookup.DepthHolder (id, null);
        boolean existing = handlers.tryGetValue (dh);
        handler = (StateOutputHandler) dh.value;
        // The first request for an id creates and stores a handler, and later requests get that
        // same object; the lock keeps two callers from each adding one for the same id.
        if (!existing)
          {
          handler = new StateOutputHandler();
          handler.setId(id);
          handlers.add (id, handler);
          }
        } 
      finally 
          {
          if (locked)
            {
            Monitor.exit (lock);
            }
          }

      return handler;
      }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public static Assembly GetAssembly()
    {
       return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
    }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public Object _shallowCopyFrom(Object source)
    {
       super._shallowCopyFrom((StateOutputHandler)source);
       
       this.id = ((StateOutputHandler)source).id;
       this.lastStamp = ((StateOutputHandler)source).lastStamp;
       this.sequence = ((StateOutputHandler)source).sequence;
       // The lock itself is shared, so the copy and its source serialize id generation together.
       this.lock = ((StateOutputHandler)source).lock;
       
       return this;
    }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public static Assembly GetAssembly()
    {
       return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
  }
