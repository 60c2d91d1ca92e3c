/*
 * Writes generated output to uniquely named files in a temp folder and serves them back over HTTP
 * through one shared servlet. Callers get a stream through openStream or write bytes through
 * renderOutput. When no name is given, one is generated, and buildFileName turns a base name plus
 * an extension into the name on disk, optionally tagged with the application name. buildUrl then
 * builds a GetTempFileServlet URL that carries that name, the MIME type and the handler's key. The
 * servlet uses the key to find the handler in the shared Multiton map and reads the file back.
 * Each openStream call may also queue a background pass that deletes old files.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.NestedErrorInfo;
import com.belnevo.server.internal.AssemblyPaths;
import com.belnevo.server.internal.ResourceDescriptor;
import com.belnevo.server.internal.WebResourceHandler;
import com.belnevo.server.internal.StateOutputHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.Directories;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.StreamException;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.RandomSource;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ThreadPool;
import com.belnevo.sfxnet.internal.ThreadStart;
import com.belnevo.sfxnet.internal.AppEnvironment;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.UrlEncoder;
import com.belnevo.sfxnet.internal.ServletHandler;
import com.belnevo.sfxnet.internal.Lookup;

public class FileOutputHandler extends com.belnevo.sfxnet.System.Object implements IStateAndOutputHandler
{
  /**
   * Key under which Multiton stores this handler; it is sent as prodkey in every URL built here,
   * so the servlet can find the handler again.
   */
  private String key = null;
  public String getKey()
  {
    return this.key;
  }
  private void setKey(String aKey)
  {
    this.key = aKey;
  }
  /**
   * Folder under the base directory that holds Temp; it is read only on the first getTempFolder
   * call, so later changes do not move an already cached folder.
   */
  private String subFolder = null;
  public String getSubFolder()
  {
    return this.subFolder;
  }
  public void setSubFolder(String aSubFolder)
  {
    this.subFolder = aSubFolder;
  }
  protected String getBasePath()
  {
    return AppEnvironment.getBaseDirectory();
  }

  protected String getTempFolder()
  {
    // The path is built and the directory created only on the first call. Later calls, and a
    // non-null path loaded by restoreState, return the cached value without touching the disk.
    if (this.tempFolderPath == null)
    {
      this.tempFolderPath = AssemblyLoader.combine(AssemblyLoader.combine(getBasePath(), getSubFolder()), "Temp");
      Directories.createDirectory(this.tempFolderPath);
    }
    return this.tempFolderPath;
  }

  private String tempFolderPath = null;
  
  public FileOutputHandler()
  {
    // These assignments run after the field initializers below. A new handler therefore tags names
    // with the application name, sets TimeSpan components 0,30,0 between cleanups and 12,0,0 as
    // file lifetime, and starts at the minimum date, so the first scheduleCleanup call queues a
    // pass.
    this.appNameInFileNames = true;
    this.deleteFilesInterval.set(0, 30, 0);
    this.diskSlidingTime.set(12, 0, 0);
    this.lastCleanupTime.assign(DateTime.MinValue);
    // Each new handler passes the same servlet singleton under the same name.
    TempFileServlet.register();
  }
  
  private boolean appNameInFileNames = false;
  /**
   * Minimum gap between queued cleanups; it is checked in scheduleCleanup.
   */
  private TimeSpan deleteFilesInterval = new TimeSpan();
  /**
   * Age, measured from a file's last write time, after which removeOldFiles deletes the file.
   */
  private TimeSpan diskSlidingTime = new TimeSpan();
  /**
   * Time the last cleanup was queued; it is compared with now in scheduleCleanup.
   */
  private DateTime lastCleanupTime = new DateTime();
  
  /**
   * Carries input to the name-generating openStream: the folder and extension go in, and the
   * generated base name comes back in fileName.
   */
  static class FileSpec
  {
    public String folder = null;
    public String extension = null;
    public String fileName = null;
    
    private FileSpec(String aFolder, String aExtension, String aFileName)
    {
      this.folder = aFolder;
      this.extension = aExtension;
      this.fileName = aFileName;
    }
    public String getFileName()
    {
      return this.fileName;
    }
  }

  public Stream openStream(IStateAndOutputHandler.StreamRequest aRequest)
  {
    Stream stream = null;
    try
    {
      // An empty id means a new file. A unique name is generated and written back into the
      // request, so both the caller and the URL below use it.
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(aRequest.id))
      {
        FileSpec fs = new FileSpec(getTempFolder(), aRequest.encoding, aRequest.id);
        stream = openStream(fs);
        aRequest.id = fs.fileName;
      }
      else
      {
        // A given id reopens the file named from that id and the encoding used as extension.
        String tmpFileName = buildFileName(aRequest.id, aRequest.encoding);
        String fullPath = AssemblyLoader.combine(getTempFolder(), tmpFileName);
        stream = Files.open(fullPath, 2);
      }
    }
    catch (com.belnevo.sfxnet.internal.StreamException e)
    {
      throw new NestedErrorInfo(e);
    }
    // The URL and the cleanup check run for both branches; a StreamException never gets here,
    // because it leaves wrapped in NestedErrorInfo.
    aRequest.url = buildUrl(aRequest.id, aRequest.encoding, aRequest.mimeType);
    scheduleCleanup(aRequest.id, aRequest.encoding);
    return stream;
  }

  /**
   * Generates names as MMdd_hhmmss, then the milliseconds as three hex digits, then a random byte
   * as two hex digits. For example, 03-14 09:26:53.123 with random 10 gives 0314_09265307B0A. The
   * time is taken once, so retries change only the last two digits.
   */
  private Stream openStream(FileSpec aFileSpec)
  {
    CultureInfo ci = CultureInfo.getInvariantCulture();
    DateTime now = DateTime.now().copy();
    String namePart = now.format("MMdd_hhmmss", ci);
    RandomSource rng = new RandomSource();
    int randPart = rng.nextInt(256);
    for (;;)
    {
      aFileSpec.fileName = com.belnevo.sfxnet.System.String.format(ci, "{0}{1:X3}{2:X2}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(namePart), Int32.box(now.getMillisecond()), Int32.box(randPart) });
      String tmpFileName = buildFileName(aFileSpec.fileName, aFileSpec.extension);
      String fullPath = AssemblyLoader.combine(aFileSpec.folder, tmpFileName);
      try
      {
        return Files.open(fullPath, 1);
      }
      catch (com.belnevo.sfxnet.internal.StreamException e)
      {
        // The name is taken: retry with the next random suffix.
        randPart = (randPart + 1) % 256;
        // Only a failure on a path that already exists counts as a name clash; any other open
        // failure goes to the caller.
        if (Files.exists(fullPath))
        {
          continue;
        }
        throw e;
      }
    }
  }

  /**
   * Replaces each character that the platform lists as invalid in file names with an underscore
   * and keeps the length. If ':' is listed, My:App becomes My_App.
   */
  private static String sanitizeName(String aName)
  {
    CharBuffer cb = new CharBuffer();
    char[] badChars = AssemblyLoader.getInvalidFileNameChars();
    char[] goodChars = com.belnevo.sfxnet.System.String.toCharArray(aName);
    for (int i = 0; i < goodChars.length; i++)
    {
      char c = goodChars[i];
      char rc = c;
      for (int j = 0; j < badChars.length; j++)
      {
        if (c == badChars[j])
        {
          rc = '_';
          break;
        }
      }
      cb.append(rc);
    }
    return cb.ToString();
  }

  /**
   * Returns false for every request and clears the info's URL.
   */
  public boolean canOpen(IStateAndOutputHandler.StreamInfo aInfo)
  {
    aInfo.url = null;
    return false;
  }

  /**
   * Builds base.ext, or base_(app).ext when appNameInFileNames is set. For example,
   * 0314_09265307B0A with app Shop and extension chs gives 0314_09265307B0A_(Shop).chs. An app
   * name that sanitizes to empty becomes anonymous. The servlet and both delete patterns depend on
   * this exact shape.
   */
  protected String buildFileName(String aNameBase, String aExtension)
  {
    String fullName = aNameBase;
    if (this.appNameInFileNames)
    {
      String cleanAppName = sanitizeName(AssemblyPaths.getCurrentApplicationName());
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(cleanAppName))
        cleanAppName = "anonymous";
      fullName = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}_({1})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(aNameBase), com.belnevo.sfxnet.System.String.wrap(cleanAppName) });
    }
    String tmpFileName = com.belnevo.sfxnet.System.String.formatDefault("{0}.{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(fullName), com.belnevo.sfxnet.System.String.wrap(aExtension) });
    return tmpFileName;
  }

  /**
   * A child is this same instance, so it shares the folder, key and cleanup state.
   */
  public IStateAndOutputHandler createChild()
  {
    return this;
  }

  /**
   * Holds one handler per key, created on first request; every access to the map locks syncRoot,
   * and findInstance takes the same lock.
   */
  public static class Multiton extends com.belnevo.sfxnet.System.Object
  {
    private static Dictionary<String, FileOutputHandler> instances = null;
    private static com.belnevo.sfxnet.System.Object syncRoot = null;
    
    static
    {
      syncRoot = new com.belnevo.sfxnet.System.Object();
      instances = new Dictionary();
    }
    

    /**
     * Lookup and insert run under one lock, so two threads asking for a new key get the same
     * handler, and the stored handler already has its key set.
     */
    public static FileOutputHandler GetInstance(String aKey)
    {
      FileOutputHandler tmpElement = null;
      com.belnevo.sfxnet.System.Object localObject1 = Multiton.syncRoot;Monitor.enter(localObject1);
      try {
        Lookup.DepthHolder holder = new Lookup.DepthHolder(aKey, null);
        boolean tmpValue = instances.tryGetValue(holder);
        FileOutputHandler tmpElement2 = (FileOutputHandler)holder.value;
        if (tmpValue == true)
        {
          tmpElement = tmpElement2;
        }
        else
        {
          tmpElement = new FileOutputHandler();
          tmpElement.setKey(aKey);
          instances.add(aKey, tmpElement); }
        return tmpElement;
      }
      finally
      {
        Monitor.exit(localObject1);
      }
    }
    
    public Multiton() {}

    public static Assembly GetAssembly() {
      Assembly tmpObject = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();return tmpObject;
    }
  }
  
  public static FileOutputHandler GetInstance(String aKey)
  {
    return Multiton.GetInstance(aKey);
  }

  /**
   * Unlike GetInstance, this never creates a handler, so an unknown prodkey yields null and the
   * servlet answers 404.
   */
  private static FileOutputHandler findInstance(String aKey)
  {
    // A request without a key finds no handler.
    if (aKey == null)
      return null;
    com.belnevo.sfxnet.System.Object localObject1 = Multiton.syncRoot;Monitor.enter(localObject1);
    try {
      Lookup.DepthHolder holder = new Lookup.DepthHolder(aKey, null);
      if (Multiton.instances.tryGetValue(holder))
        return (FileOutputHandler)holder.value;
      return null;
    }
    finally
    {
      Monitor.exit(localObject1);
    }
  }
  
  /**
   * Serves temp files named in the query string. One instance is shared by all handlers and picks
   * the owning handler on each request from the prodkey parameter.
   */
  static final class TempFileServlet extends com.belnevo.sfxnet.System.Object implements ServletHandler
  {
    /**
     * Appended to each built URL as c and then incremented, so repeated URLs for the same file
     * differ.
     */
    private long counter = 0L;
    private static final String servletName = "GetTempFileServlet";
    
    static class SingletonHolder extends com.belnevo.sfxnet.System.Object
    {
      private static TempFileServlet instance = null;
      private static com.belnevo.sfxnet.System.Object syncRoot = null;
      
      static {
        syncRoot = new com.belnevo.sfxnet.System.Object();
      }
      
      public SingletonHolder() {}
      
      /**
       * Double-checked creation: the outer test skips the lock once the instance exists, and the
       * inner test under the lock keeps two racing threads from each creating one.
       */
      public static TempFileServlet getInstance()
      {
        if (instance == null)
        {
          com.belnevo.sfxnet.System.Object localObject1 = SingletonHolder.syncRoot;Monitor.enter(localObject1);
          try {
            if (instance == null)
              instance = new TempFileServlet();
          }
          finally
          {
            Monitor.exit(localObject1);
          }
        }
        return instance;
      }
      
      public static Assembly GetAssembly()
      {
        Assembly tmpObject = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();return tmpObject;
      }
    }
    
    public TempFileServlet()
    {
      this.counter = 0L;
    }
    
    public static TempFileServlet getInstance()
    {
      return SingletonHolder.getInstance();
    }
    
    public boolean isThreadSafe()
    {
      return true;
    }
    
    /**
     * Builds GetTempFileServlet with the query pairs file, mime, prodkey and c; file and mime are
     * URL-encoded.
     */
    public String buildRequestUrl(String aFileName, String aMimeType, String aProductKey)
    {
      String tmpUrl = "GetTempFileServlet";
      
      NameValuePair[] tmpPairs = NameValuePair.createArray(4);
      tmpPairs[0].set("file", UrlEncoder.encode(aFileName));
      tmpPairs[1].set("mime", UrlEncoder.encode(aMimeType));
      tmpPairs[2].set("prodkey", aProductKey);
      tmpPairs[3].set("c", Int64.box(this.counter++).ToString());
      tmpUrl = WebResourceHandler.buildUrl(tmpUrl, (IEnumerable) Array.wrap(tmpPairs));
      return tmpUrl;
    }
    
    public void processRequest(HttpRequestEvent aEvent)
    {
      HttpRequest request = aEvent.getRequest();
      HttpResponse response = aEvent.getResponse();
      

      String fileName = request.getQueryString().get("file");
      String productKey = request.getQueryString().get("prodkey");
      String mimeType = request.getQueryString().get("mime");
      short[] tmpContent;
      try {
        // With no handler registered for the prodkey there is no folder or naming rule to apply,
        // so the answer is 404.
        FileOutputHandler foh = findInstance(productKey);
        if (foh == null)
        {
          response.setStatusCode(404);
          return;
        }
        // The URL carries id.ext without the app suffix, so the name is split and rebuilt through
        // the owning handler's buildFileName. The substring drops the leading dot of the
        // extension, so 0314_09265307B0A.png gives 0314_09265307B0A and png.
        String baseName = AssemblyLoader.getFileNameWithoutExtension(fileName);
        String extension = com.belnevo.sfxnet.System.String.substring(AssemblyLoader.getExtension(fileName), 1);
        fileName = foh.buildFileName(baseName, extension);
        
        String fullPath = AssemblyLoader.combine(foh.getTempFolder(), fileName);
        tmpContent = Files.readAllBytes(fullPath);
        // A null read is answered with 404; an empty file is answered with headers but no body.
        if (tmpContent != null)
        {
          response.getCache().setCacheability(1);
          response.setContentType(StateOutputHandler.servedType(mimeType));
          if (tmpContent.length > 0)
            response.binaryWrite(tmpContent);
        }
        else
        {
          response.setStatusCode(404);
        }
      }
      catch (FileException e)
      {
        // A FileException from the path building or the read becomes a 400 response instead of
        // leaving the servlet.
        response.setStatusCode(400);
      }
    }
    

    public static void register()
    {
      WebResourceHandler.registerHandler("GetTempFileServlet", getInstance());
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from) {
      super._shallowCopyFrom((TempFileServlet)_from);
      this.counter = ((TempFileServlet)_from).counter;
      return this;
    }
    
    public static Assembly GetAssembly() {
      Assembly tmpObject = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();return tmpObject;
    }
  }
  
  /**
   * Joins the id and extension into id.ext and tags the URL with this handler's key, which
   * processRequest needs to find the handler again.
   */
  protected String buildUrl(String aFileName, String aExtension, String aMimeType)
  {
    String tmpTmpElement = null;
    
    String fullName = AssemblyLoader.changeExtension(aFileName, aExtension);
    tmpTmpElement = TempFileServlet.getInstance().buildRequestUrl(fullName, aMimeType, getKey());
    return tmpTmpElement;
  }
  
  /**
   * Path of the .chs file for a base name, shared by renderOutput and loadBytes.
   */
  private String getFullPath(String aFileName)
  {
    String tmpTmpElement = null;
    String fullName = buildFileName(aFileName, "chs");
    tmpTmpElement = AssemblyLoader.combine(getTempFolder(), fullName);
    return tmpTmpElement;
  }
  
  /**
   * Applies settings only from a reader named FileOutput. Each property object starts with the
   * current value, its result is stored back, and reset is called after the reads. The boolean
   * stored as Authenticate sets appNameInFileNames.
   */
  public void restoreState(IPersistReader aReader)
  {
    if ((aReader != null) && (aReader.isNamed("FileOutput")))
    {
      IPersistReader.StringProperty tmpPropertyInfo = new IPersistReader.StringProperty("TempFolderPath", this.tempFolderPath);
      aReader.readStringProperty(tmpPropertyInfo);
      this.tempFolderPath = tmpPropertyInfo.value;
      
      IPersistReader.BooleanProperty tmpPropertyInfo2 = new IPersistReader.BooleanProperty("Authenticate", this.appNameInFileNames);
      aReader.readBooleanProperty(tmpPropertyInfo2);
      this.appNameInFileNames = tmpPropertyInfo2.value;
      
      readTimeSpan(aReader, "DeleteFilesInterval", this.deleteFilesInterval);
      readTimeSpan(aReader, "DiskSlidingTime", this.diskSlidingTime);
      aReader.reset();
    }
  }
  

  private static final String chsExtension = "chs";
  
  /**
   * Reads the .chs file that renderOutput wrote under this key, with the app suffix applied if it
   * is set.
   */
  public short[] loadBytes(String aKey)
  {
    String fullPath = getFullPath(aKey);
    return Files.readAllBytes(fullPath);
  }
  
  private void readTimeSpan(IPersistReader aReader, String aName, TimeSpan aValue)
  {
    // Callers pass their own field as aValue, so a successful parse updates the handler's interval
    // in place; a missing property leaves it as it was.
    IPersistReader.StringProperty tmpPropertyInfo = new IPersistReader.StringProperty(aName, null);
    boolean tmpValue = aReader.readStringProperty(tmpPropertyInfo);
    String tmpValue2 = tmpPropertyInfo.value;
    // The parsed value is written into aValue.
    if ((tmpValue == true) && (!TimeSpan.tryParse(tmpValue2, aValue))) {}
  }
  
  /**
   * Removes every file for the key, whatever its extension.
   */
  public void discardEntry(String aKey)
  {
    deleteFilesMatching(aKey);
  }
  
  protected void scheduleCleanup(String aFileName, String aExtension)
  {
    DateTime now = DateTime.now().copy();
    
    // Queues removeOldFiles on the thread pool only when more than deleteFilesInterval has passed
    // since the last one was queued.
    if (TimeSpan.greaterThan(DateTime.difference(now.copy(), this.lastCleanupTime.copy()).copy(), this.deleteFilesInterval.copy()))
    {
      ThreadPool.queue(new ThreadStart(this, "removeOldFiles"));
      // The time is recorded when the pass is queued, not when it ends, so a slow pass does not
      // start another within the interval.
      this.lastCleanupTime.assign(now);
    }
  }
  
  /**
   * Runs on a pool thread and deletes files last written before now minus diskSlidingTime, which
   * is 12,0,0 by default.
   */
  public void removeOldFiles(com.belnevo.sfxnet.System.Object aData)
  {
    deleteFilesOlderThan(DateTime.subtract(DateTime.now().copy(), this.diskSlidingTime.copy()).copy());
  }
  
  private void deleteFilesMatching(String aFileName)
  {
    // The pattern is name_*.* when names carry the app suffix, else name.*; key 0314_09265307B0A
    // matches 0314_09265307B0A_(Shop).chs. A file that fails to delete is skipped.
    String[] files = Directories.getFiles(getTempFolder(), com.belnevo.sfxnet.System.String.concat((Object)aFileName, (Object)(this.appNameInFileNames ? "_*.*" : ".*")));
    for (int i = 0; i < files.length; i++)
    {
      String file = files[i];
      try
      {
        Files.delete(file);
      }
      catch (com.belnevo.sfxnet.internal.FileException e) {}
    }
  }
  



  private void deleteFilesOlderThan(DateTime date)
  {
    try
    {
      // The question marks fit generated names: four date digits, an underscore, then eleven
      // characters for time, milliseconds and random digits. Names that callers give are removed
      // by age only if they fit this shape.
      String searchPattern = "????_???????????.*";
      if (this.appNameInFileNames)
        searchPattern = "????_???????????_(*).*";
      String[] tmpFiles = Directories.searchFiles(getTempFolder(), searchPattern, 0);
      for (int i = 0; i < tmpFiles.length; i++)
      {
        String eachElement = tmpFiles[i];
        
        // A failed delete skips only that file; a FileException from the search ends the pass
        // without reporting anything.
        if (DateTime.lessThan(Files.getLastWriteTime(eachElement).copy(), date.copy()))
        {
          try
          {
            Files.delete(eachElement);
          }
          catch (com.belnevo.sfxnet.internal.FileException e) {}
        }
      }
    }
    catch (com.belnevo.sfxnet.internal.FileException e) {}
  }
  
  /**
   * Writes aSize values of aData into a .chs file and returns its base name: a generated one when
   * aName is empty, otherwise aName. The stream is closed even if writing throws, and a null aData
   * writes nothing. Unlike openStream, this builds no URL and queues no cleanup.
   */
  public String renderOutput(String aName, short[] aData, int aSize, ResourceDescriptor aInfo)
  {
    String name = aName;
    Stream stream = null;
    try
    {
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
      {
        FileSpec fs = new FileSpec(getTempFolder(), "chs", name);
        stream = openStream(fs);
        name = fs.fileName;
      }
      else
      {
        stream = Files.open(getFullPath(name), 2);
      }
    }
    catch (com.belnevo.sfxnet.internal.StreamException e)
    {
      throw new NestedErrorInfo(e);
    }
    try
    {
      if (aData != null)
        stream.write(aData, 0, aSize);
    }
    finally
    {
      stream.close();
    }
    return name;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from) {
    // Value-type fields are copied with assign into this object's own instances, while strings are
    // shared by reference.
    super._shallowCopyFrom((FileOutputHandler)_from);
    this.key = ((FileOutputHandler)_from).key;
    this.subFolder = ((FileOutputHandler)_from).subFolder;
    this.appNameInFileNames = ((FileOutputHandler)_from).appNameInFileNames;
    this.deleteFilesInterval.assign(((FileOutputHandler)_from).deleteFilesInterval);
    this.diskSlidingTime.assign(((FileOutputHandler)_from).diskSlidingTime);
    this.lastCleanupTime.assign(((FileOutputHandler)_from).lastCleanupTime);
    this.tempFolderPath = ((FileOutputHandler)_from).tempFolderPath;
    return this;
  }
  




  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    
    resetIntervals();
  }
  

  /**
   * Replaces all three time fields with new default instances, dropping the constructor's
   * intervals and the recorded cleanup time.
   */
  public void resetIntervals()
  {
    this.deleteFilesInterval = new TimeSpan();
    this.diskSlidingTime = new TimeSpan();
    this.lastCleanupTime = new DateTime();
  }
  
  public static Assembly GetAssembly() {
    Assembly tmpObject = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();return tmpObject;
  }
}
