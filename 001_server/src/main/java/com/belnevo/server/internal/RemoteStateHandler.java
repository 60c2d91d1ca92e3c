/*
 * Stores control state and rendered output on a remote service reached through a remoting channel,
 * and serves it back over HTTP. Registry keeps one handler per state key. restoreState reads the
 * settings, creates the channel and prepares a FileOutputHandler fallback. The service proxy is
 * created lazily by getService and is given the license data recorded by setLicense. Data is saved
 * through renderOutput or through a PssOutputStream on flush, and the URLs from buildLoadUrl lead
 * to PathHandler, which finds the handler by key and loads the data. A failed service call drops
 * the proxy and, if allowed, switches to the fallback until createChild sees that five minutes
 * have passed.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.FileOutputHandler;
import com.belnevo.server.internal.Internal.ILicense;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPssService;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp.TcpChannel;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.ChannelServices;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.IChannel;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.RemotingException;
import com.belnevo.sfxnet.internal.ServletHandler;
import com.belnevo.sfxnet.internal.UrlEncoder;

public final class RemoteStateHandler extends com.belnevo.sfxnet.System.Object implements IStateAndOutputHandler 
{
    // --- Stream
	static final class PssOutputStream extends MemoryStream
    {
		// --- Fields
		private boolean flushed = false;
		private RemoteStateHandler owner = null;
		private String mime = null;
		private String id = null;
		private String type = null;
		private String productKey = null;			
		
		// --- Construction
		public PssOutputStream(RemoteStateHandler owner, String productKey, String id, String type, String mime)
		{
			super();

			this.owner = owner;
			this.id = id;
			this.type = type;
			this.mime = mime;
			this.productKey = productKey;		
		}

		// --- Methods
        @Override
        public void flush()
        {
	    	super.flush();
		
		    if (!flushed)
		    {
		       	// Runs after super.flush so the buffer is complete. If saveItem throws, flushed
		       	// stays false and the next flush tries again.
		       	owner.getService().saveItem(id, productKey, type, mime, toArray(), true);

				flushed = true;
		    }
        }
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	    {
	      super._shallowCopyFrom((PssOutputStream) source);
	      this.flushed = ((PssOutputStream) source).flushed;
	      this.owner = ((PssOutputStream) source).owner;
	      this.mime = ((PssOutputStream) source).mime;
	      this.id = ((PssOutputStream) source).id;
	      this.type = ((PssOutputStream) source).type;
	      this.productKey = ((PssOutputStream) source).productKey;
	      return this;
    }
    public static Assembly GetAssembly()
	    {
	      return (Assembly) new BelneVo_WebForms_Base_8();
	    }
	}
    
    // --- Http handler
	static final class PathHandler extends com.belnevo.sfxnet.System.Object implements ServletHandler
    {
		// --- Fields
		private static final String HANDLER_PATH = "LoadPssOutput.axd";
		
		private long counter = 0;
				
		// --- Construction
        public PathHandler()
        {
			super();

			this.counter = 0;
        }
        
		// --- Methods
        public boolean isReusable()
        {
	        return true;
        }

        /**
         * Takes prodkey from the query, which holds the state key that buildLoadUrl put there.
         * That key selects the registered handler, and the handler's app key then scopes the load.
         */
        public void processRequest(HttpRequestEvent context)
        {
	        // Get request and response
	    	HttpRequest request = context.getRequest();
	    	HttpResponse response = context.getResponse();
	    	
	        // Get the parameters
	    	String id = request.getQueryString().get("id");
			String productKey = request.getQueryString().get("prodkey");
			String type = request.getQueryString().get("type");
			String mime = request.getQueryString().get("mime");
			
			// Load data from state server
			try
			{
                // findInstance never creates a handler, so a missing or unknown prodkey ends here
                // with 404.
                RemoteStateHandler data = Registry.findInstance(productKey);
                if (data == null)
                {
                    response.setStatusCode(404);
                    return;
                }
                
				// The result object carries the request in and the error code back out, so
				// errorCode is read only after loadData returns.
				IPssService.SaveResult result = new IPssService.SaveResult(id, data.getAppKey(), type, mime, 0);
				short[] content = data.getService().loadData(result);
				int errorCode = result.errorCode;
            
				// A null result means the load failed, and the service's error code becomes the
				// status. An empty array gives a successful response with headers but no body.
				if (content != null)
				{
	                response.getCache().setCacheability(1);
					response.setContentType(StateOutputHandler.servedType(mime));
					if(content.length > 0)
					    response.binaryWrite(content);
				}
				else
					response.setStatusCode(errorCode);
			}
			catch(FileException e)
			{
				// Any FileException becomes 400, including a connection failure thrown from
				// getService.
				response.setStatusCode(400);				
			}
        }
        
        /**
         * id and productKey are placed in the URL as given, while type and mime are URL-encoded
         * first.
         */
        public String buildUrl(String id, String type, String mime, String productKey)
        {
	        // Build the parameters
	        NameValuePair[] pairs = NameValuePair.createArray(5);
	        pairs[0].set("id", id);
	        pairs[1].set("type", UrlEncoder.encode(type));
	        pairs[2].set("mime", UrlEncoder.encode(mime));
	        pairs[3].set("prodkey", productKey);
	        
			// The incrementing counter makes every URL distinct
	        long next;
	        // Post-increment under the lock: the first URL gets c=0 and the next c=1, and two
	        // threads can't take the same value.
	        synchronized(this) { next = counter++; }
	        pairs[4].set("c", Int64.box(next).ToString());
	        
        	return WebResourceHandler.buildUrl(HANDLER_PATH, (IEnumerable) Array.from(pairs));
        }

        // --- Global access
        static class SharedHolder extends com.belnevo.sfxnet.System.Object
        	{
        		private static PathHandler instance = null;
        		private static com.belnevo.sfxnet.System.Object syncLock = new com.belnevo.sfxnet.System.Object();
        		
        		public SharedHolder()
        		{
        		}
        		
        		public static PathHandler getInstance()
        		{
        			if(instance == null)
        			{
        				com.belnevo.sfxnet.System.Object lock;
        				Monitor.enter(lock = SharedHolder.syncLock);
        				try
        				{
        					if(instance == null)
        					{
        						instance = new PathHandler();
        					}
        				}
        				finally
        				{
        					Monitor.exit(lock);
        				}
        			}
        			
        			return instance;
        		}
        		
        		public static Assembly GetAssembly()
        		{
        			return (Assembly) new BelneVo_WebForms_Base_8();
        		}
        	}
                
        public static PathHandler getSharedHandler()
        {
        	return SharedHolder.getInstance();
        }
        
        /**
         * Called from every RemoteStateHandler constructor, each time with the same path and the
         * same shared handler.
         */
        public static void register()
        {
	        WebResourceHandler.registerHandler(PathHandler.HANDLER_PATH, PathHandler.getSharedHandler());
        }
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	      {
	      super._shallowCopyFrom((PathHandler) source);
	      this.counter = ((PathHandler) source).counter;
	      return this;
	    }
        public static Assembly GetAssembly()
	      {
	      return (Assembly) new BelneVo_WebForms_Base_8();
	    }
	}
    
	// --- State manager
    public static class Registry extends com.belnevo.sfxnet.System.Object
    {
    	private static Dictionary<String, RemoteStateHandler> instances = null;
    	private static com.belnevo.sfxnet.System.Object syncLock = new com.belnevo.sfxnet.System.Object();
    
    	static
    	{
    		instances = new Dictionary<String, RemoteStateHandler>();
    	}
    	    		
        /**
         * Returns the existing handler for the key, or creates one, sets its key and stores it,
         * all under the same lock. Concurrent callers with one key therefore get one instance: two
         * calls with "A" return the same object.
         */
        public static RemoteStateHandler getInstance(String stateKey)
        {
			com.belnevo.sfxnet.System.Object lock;
			Monitor.enter(lock = Registry.syncLock);
			try
			{
				Lookup.Result lookup = new Lookup.Result(stateKey, null);
				boolean found = instances.tryGetValue(lookup);
				RemoteStateHandler instance = (RemoteStateHandler) lookup.value;
				
				if(!found)
				{
					instance = new RemoteStateHandler();
					instance.setStateKey(stateKey);

					instances.add(stateKey, instance);
				}
				
				return instance;					
			}
			finally
			{
				Monitor.exit(lock);
			}
        }

        // Finds a handler without making one, so requests cannot add handlers for keys of their
        // own; a request without a key finds none.
        public static RemoteStateHandler findInstance(String stateKey)
        {
			if(stateKey == null)
				return null;
			com.belnevo.sfxnet.System.Object lock;
			Monitor.enter(lock = Registry.syncLock);
			try
			{
				Lookup.Result lookup = new Lookup.Result(stateKey, null);
				return instances.tryGetValue(lookup) ? (RemoteStateHandler) lookup.value : null;
			}
			finally
			{
				Monitor.exit(lock);
			}
        }
        public static Assembly GetAssembly()
	      {
	      return (Assembly) new BelneVo_WebForms_Base_8();
	    }
	}

	// --- Fields
	private String stateKey = null;
	/**
	 * Sentinel id meaning the service could not save. renderOutput returns it when the id is null,
	 * and openStream and canOpen reject it.
	 */
	private static final String ERROR_STATE = "ErrorState";
	
	/**
	 * When false, a failed service call throws PssServiceException instead of switching to the
	 * fallback.
	 */
	private boolean allowFallback = false;
	private boolean authenticate = false;
	/**
	 * Remoting channel created in initializeRemote. It is null when the configured type couldn't
	 * be created or isn't an IChannel.
	 */
	private IChannel service = null;
	
	private String channelType = null;
	/**
	 * Holds the isAvailable answer given when the proxy was created. It is set to false when
	 * creating the proxy throws.
	 */
	private boolean serviceReady = false;
    private IStateAndOutputHandler fallbackHandler = null;
	/**
	 * Time of the last service failure. createChild measures the fallback period from it.
	 */
	private DateTime lastFailure = new DateTime();
	
	/**
	 * License data recorded once by setLicense and sent to each new proxy in getService.
	 */
	private RequestState request = new RequestState();
	
	/**
	 * Per-instance lock that guards pssService and the one-time fill of request.
	 */
	private com.belnevo.sfxnet.System.Object syncLock = null;
	private IPssService pssService = null;
	private String serviceUrl = null;
	/**
	 * While true, openStream, getFallbackHandler and canOpen turn away from the service.
	 * handleServiceFailure sets it and createChild clears it.
	 */
	private boolean fallbackActive = false;
	
	/**
	 * Minutes the fallback stays active before createChild tries the service again.
	 */
	private static final int FALLBACK_MINUTES = 5;
	
	// --- Properties
	private boolean isServiceAvailable()
	{
		try
		{
			return (serviceReady && (getService() != null));
		}
		catch(FileException e)
		{
			return false;
		}
	}

	/**
	 * Returns null unless fallback is active. Callers reach it after handleServiceFailure has
	 * either set the flag or thrown.
	 */
	private IStateAndOutputHandler getFallbackHandler()
	{
		IStateAndOutputHandler handler = null;
		
		if(fallbackActive) handler = fallbackHandler;
		
		return handler;
	}
	
	public String getStateKey()
    {
    	return stateKey;
    }

	private void setStateKey(String stateKey)
    {
    	this.stateKey = stateKey;
    }
    
    /**
     * Double-checked lazy creation: the unlocked read skips the lock once a proxy exists, and the
     * second read inside stops two threads from creating two proxies. handleServiceFailure sets
     * pssService to null, so the next call connects again.
     */
    private IPssService getService()
    {
		IPssService current = pssService;
		if(current == null)
		{
			com.belnevo.sfxnet.System.Object lock;
			Monitor.enter(lock = this.syncLock);
			try
			{
				current = pssService;
				if(current == null)
				{
				  try
				  {
					pssService = (IPssService) Activator.getObject(Type.of(IPssService.class), serviceUrl);

					// A new proxy receives the license data only if setLicense has already run.
					// setLicense itself does not send it.
					if (request.isRequestSet())
					{
						pssService.submitRequest(request.getRequestId(), request.getRequestKey(), request.getRequestIndex(), request.isFlagged());
					}
				  }
				  catch(FileException e)
				  {
					// Readiness is cleared before rethrowing so it doesn't stay true from an
					// earlier proxy.
					serviceReady = false;
					throw e;
				  }

				  // Readiness comes from the service's own answer, so a reachable but unavailable
				  // service leaves canOpen false.
				  serviceReady = pssService.isAvailable();
				  current = pssService;
				 				  
				}
			}
			finally
			{
				Monitor.exit(lock);
			}
		}
		
		return current;
    }

	// Service URL in the form tcp://host:port/path
	public String getServiceUrl()
    {
    	return serviceUrl;
    }

	public void setServiceUrl(String serviceUrl)
    {
    	this.serviceUrl = serviceUrl;
    }

	/**
	 * The body runs once per handler. The first call records the request id and license data, and
	 * later calls leave them unchanged.
	 */
	public void setLicense(String requestId, ILicense license)
	{
		if(!request.isRequestSet())
		{
			com.belnevo.sfxnet.System.Object lock;
			Monitor.enter(lock = this.syncLock);
			try
			{
				if(!request.isRequestSet())
				{
					String indexText = license.decodeLicense("NS");
					// The index defaults to 1 and stays 1 when the license text is empty. For
					// example, "3" gives 3 and "x" gives 1.
					int index = 1;
					
					if(!com.belnevo.sfxnet.System.String.isNullOrEmpty(indexText))
					{
						Int32.ParseHolder parse = new Int32.ParseHolder(indexText, index);
						boolean parsed = Int32.tryParse(parse);
						index = parse.result;
						
						// parse.result is read before the success check, so a failed parse is set
						// back to 1 here.
						if(!parsed)
							index = 1;
					}
					
					request.setRequestId(requestId);
					request.setRequestKey(license.getKey());
					request.setRequestIndex(index);
					request.setFlagged(license.isFlagged());
					request.setRequestSet(true);
				}
			}
			finally
			{
				Monitor.exit(lock);
			}
		}
	}

	// --- Construction
    public RemoteStateHandler()
    {
    	super();
    	
        // Initialize
    	syncLock = new com.belnevo.sfxnet.System.Object();

    	// Default URL until run-time property discovery
		this.channelType = "System.Runtime.Remoting.Channels.Tcp.TcpChannel,System.Runtime.Remoting";
		this.serviceUrl = "tcp://localhost:8087/PssService";		
    	    	
        // Authentication is on by default
		this.authenticate = true;
		
        // Will fall back to the file-based handler
		this.allowFallback = true;
		
		// Register the stream handler
		PathHandler.register();    		 
    }
    
    
    // --- IStateAndOutputHandler
    public Stream openStream(StreamRequest request)
    {
		Stream stream = null;

		if(fallbackActive)
		{
			// Use the fallback
			StreamRequest newRequest = new StreamRequest(
					request.id, 
					request.path,
					request.mimeType,
					request.encoding,
					request.url);
			
			stream = getFallbackHandler().openStream(newRequest);

			request.id = newRequest.id;
			request.url = newRequest.url;
		}
		else
		{		
	    	// Get the parameters
	        String appKey = getAppKey();
		
			// Check for id
			if(request.id == null)			
				try
	                    {
	                        request.id = getService().saveData(this.request.getRequestId(),
	                           null, appKey, null, null);    
	                    }
	            catch (FileException e)
	                    {
	                        // handleServiceFailure either throws or turns fallback on, so the
	                        // recursive call takes the fallback branch.
	                        handleServiceFailure(e, "CreateOutputStream");
		                            
	                        // Recursive call
	                        return openStream(request);
	                    }

			// This is also raised when the service returned the error sentinel instead of an id.
			if(request.id == null || request.id.equals(ERROR_STATE))
				throw new PssServiceException("PSS refused to save control state. Check Event Log for more information.");

			request.url = buildLoadUrl(request.id, request.path, request.mimeType);
			// The stream is keyed by the app key, while the URL carries the state key. PathHandler
			// gets from the state key back to the app key through Registry.
			stream = new PssOutputStream(this, appKey, request.id, request.path, request.mimeType);
		}
		
		return stream; 
    }
	
	/**
	 * With authentication on, items are scoped to the current application name. With it off, every
	 * application uses the same empty key.
	 */
	public String getAppKey()
	{
		String appKey = this.authenticate ? AssemblyPaths.getCurrentApplicationName() : "";
		
		return appKey;
	}

	/**
	 * The URL points at PathHandler and carries this handler's state key as prodkey.
	 */
	public String buildLoadUrl(String id, String type, String mime)
	{
		String appKey = getStateKey();
		
		String url = PathHandler.getSharedHandler().buildUrl(id, type, mime, appKey);
				
		return url;
	}

    /**
     * Returns true only when fallback is off, the service reports ready and the id is a real one.
     * On success the url is set, and otherwise it is cleared so that a stale URL isn't left
     * behind.
     */
    public boolean canOpen(StreamInfo streamInfo)
	{
		boolean normal = false;

	    normal = !fallbackActive
				&& isServiceAvailable()
				&& streamInfo.id != null
				&& !streamInfo.id.equals(ERROR_STATE);
	    if(normal)
	    {
	    	// Build URL
	    	streamInfo.url = buildLoadUrl(streamInfo.id, streamInfo.path, streamInfo.mimeType);		    	
	    }
		else
			streamInfo.url = null;
	    
		return normal;
	}
    
    /**
     * Returns this handler while the service is in use. During fallback it returns the fallback
     * handler until FALLBACK_MINUTES after the last failure, then clears the flag and returns this
     * handler.
     */
    public IStateAndOutputHandler createChild()
	{
		IStateAndOutputHandler handler = null; 
		
		if(!fallbackActive) handler = this;
		else
		{
			// One minute is 600000000 ticks of 100 ns
			if(DateTime.getNow().getTicks() - lastFailure.getTicks() >= FALLBACK_MINUTES * 600000000L)
			{
				fallbackActive = false;
				handler = this;
			}
            else
                handler = getFallbackHandler();
		}	

	    return handler;
	}

    public static RemoteStateHandler getInstance(String stateKey)
    {
		return Registry.getInstance(stateKey);
    }
    
    /**
     * Settings are read only from a reader named PssOutput, and each property defaults to its
     * current value. The reader is reset before it is handed to the fallback so the fallback reads
     * from the start. The channel is set up and the fallback prepared whether or not a reader was
     * given.
     */
    public void restoreState(IPersistReader persistReader)
    {
        
		if(persistReader != null && persistReader.isNamed("PssOutput"))
		{
            {
			    IPersistReader.StringProperty object = new IPersistReader.StringProperty("Channel", channelType);
			    
			    persistReader.readStringProperty(object);
			    channelType = object.value;
            }
			
            {
	            IPersistReader.StringProperty object = new IPersistReader.StringProperty("ServiceUrl", serviceUrl);
	            
	            persistReader.readStringProperty(object);
	            serviceUrl = object.value;
            }

            {
	            IPersistReader.BooleanProperty object = new IPersistReader.BooleanProperty("Authenticate", authenticate);
	                   
	            persistReader.readBooleanProperty(object);
	            authenticate = object.value;
            }

            {
    	        IPersistReader.BooleanProperty object = new IPersistReader.BooleanProperty("AllowFallback", allowFallback);
    	               
    	        persistReader.readBooleanProperty(object);
    	        allowFallback = object.value;
            }
            
            persistReader.reset();
		}
		
		initializeRemote();

		// Prepare the fallback in case this will fail
        fallbackHandler = FileOutputHandler.GetInstance(getStateKey());
        fallbackHandler.restoreState(persistReader);
    }
    
    private void initializeRemote()
    {
		// channelType has the form "type, assembly". With the default, the second part is
		// System.Runtime.Remoting, so TcpChannel's own assembly is used instead of loading an
		// assembly by name.
		String[] parts = com.belnevo.sfxnet.System.String.split(channelType, new char[]{','});
		String asset = com.belnevo.sfxnet.System.String.trim(parts[1]);
		Assembly assembly = null;

		if(com.belnevo.sfxnet.System.String.areEqual(asset, "System.Runtime.Remoting"))
		{
			assembly = Type.of(TcpChannel.class).getAssembly();
		}
		else
		{
			assembly = Assembly.load(new AssemblyName(asset));
		}

		try
		{        
			// The type named by the first part is built with its parameterless constructor. A
			// result that isn't an IChannel leaves service null.
			com.belnevo.sfxnet.System.Object object = assembly.getType(
					com.belnevo.sfxnet.System.String.trim(parts[0]), false, true).getConstructor(
							Type.EMPTY_TYPES).invoke(0, 
									null, 
									new com.belnevo.sfxnet.System.Object[]{}, 
									null);
			service = object instanceof IChannel ? (IChannel) object : null;
		
			if(service != null)
			{
				try
				{
					// Errors from registration and from creation are caught, so a channel problem
					// doesn't stop restoreState.
					ChannelServices.registerChannel(service, false);        
				}
				catch(RemotingException e)
				{
				}
			}
		}
		catch(FileException e)
		{        	
		}
    }
    
    /**
     * On a service failure with fallback allowed, the same id is loaded from the fallback. With
     * fallback off, handleServiceFailure throws first.
     */
    public short[] loadBytes(String id)
    {
        short[] textData = null;

		try
		{
            IPssService.LoadResult result = new IPssService.LoadResult(id, getAppKey(), 0);
            textData = getService().loadItem(result);
		}
        catch (FileException e)
            {
	            handleServiceFailure(e, "LoadState");
	            
	            textData = getFallbackHandler().loadBytes(id);          
            }

        return textData;
    }

    /**
     * Success only means the call returned. The value isAvailable returns is ignored, so a service
     * that answers but reports unavailable still pings true.
     */
    public boolean ping()
    {
		try
		{
			getService().isAvailable();
			return true;
		}
		catch(FileException e)
		{
			return false;
		}
    }

    /**
     * On a failure with fallback allowed, the entry is removed from the fallback store instead.
     */
    public void discardEntry(String entry)
    {
        try
            {
                getService().deleteItem(entry);            
            }
        catch (FileException e)
            {
	            handleServiceFailure(e, "RemoveEntry");
                getFallbackHandler().discardEntry(entry);
            }
    }

    /**
     * Only the first length entries of textData are sent. A null id from the service becomes
     * ERROR_STATE. On failure, the fallback renders the output with the original key.
     */
    public String renderOutput(String key, short[] textData, int length, ResourceDescriptor resource)
    {
        String id = key;
        
        try 
        {
        	id = getService().saveData(request.getRequestId(), id, getAppKey(), StateOutputHandler.upToLength(textData, length), resource);
        	
        	id = (id == null) ? ERROR_STATE : id;        	    
        }
        catch (FileException e)
        {
            handleServiceFailure(e, "SaveState");
            
            id = getFallbackHandler().renderOutput(key, textData, length, resource);
        }
        
        return id;
    }

    /**
     * Dropping the proxy under the lock makes the next getService reconnect. With fallback
     * allowed, the failure time is recorded and the exception goes no further. Otherwise it
     * becomes a PssServiceException with the method name, the URL and the original exception as
     * its cause.
     */
    private void handleServiceFailure(FileException e, String method)
    {
    	String message = com.belnevo.sfxnet.System.String.format("Failed calling remote PSS method {0} at {1}", 
    			new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(method),
    			com.belnevo.sfxnet.System.String.box(serviceUrl)});
		
		com.belnevo.sfxnet.System.Object lock;
		Monitor.enter(lock = this.syncLock);
		try
		{
			pssService = null;
		}
		finally
		{
			Monitor.exit(lock);
		}
		
		if(allowFallback)
		{
			fallbackActive = true;
			lastFailure.assign(DateTime.getNow());
		}
		else
		{		
			throw new PssServiceException(message, e); 
		}
    }
    
    // --- Info holder
    static final class RequestState extends CopyHandle
    {
		// --- Fields
		private boolean requestSet = false;
		private boolean flagged = false;
		private String requestId = null;
		private String requestKey = null;
		private int requestIndex = 0;
		
		// --- Properties
		public boolean isRequestSet()
		{
			return requestSet;
		}
		
		public void setRequestSet(boolean requestSet)
		{
			this.requestSet = requestSet;
		}
		
		public boolean isFlagged()
		{
			return flagged;
		}
		
		public void setFlagged(boolean flagged)
		{
			this.flagged = flagged;
		}
		
		public String getRequestId()
		{
			return requestId;
		}
		
		public void setRequestId(String requestId)
		{
			this.requestId = requestId;
		}
		
		public String getRequestKey()
		{
			return requestKey;
		}
		
		public void setRequestKey(String requestKey)
		{
			this.requestKey = requestKey;
		}
		
		public int getRequestIndex()
		{
			return requestIndex;
		}
		
		public void setRequestIndex(int requestIndex)
		{
			this.requestIndex = requestIndex;
		}
		
		// --- Construction
        public RequestState()
        {
        	super();
        	
        	reset();
        }
        
        public void reset()
        {
        	requestSet = false;
        	flagged = false;
        	requestId = null;
        	requestKey = null;
        	requestIndex = 0;
        }
        
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
        {
          super._shallowCopyFrom((RequestState) source);
          this.requestSet = ((RequestState) source).requestSet;
          this.flagged = ((RequestState) source).flagged;
          this.requestId = ((RequestState) source).requestId;
          this.requestKey = ((RequestState) source).requestKey;
          this.requestIndex = ((RequestState) source).requestIndex;
          return this;
        }
        /**
         * Copies the values into this object, so the receiving handler keeps its own instance
         * instead of sharing the source's.
         */
        public RequestState assign(RequestState other)
        {
              return (RequestState) this._shallowCopyFrom(other);
        }
        public RequestState clone()
          {
                  return (RequestState) this._memberwiseClone();
          }
        public static RequestState[] createArray(int size)
          {
                  RequestState[] a = new RequestState[size];
                  for(int i = 0; i < size; i++)
                   {
                           a[i] = new RequestState(); 
                   }
                  return a;
          }
        /**
         * Compares all five fields. computeHash sums the hashes of the same fields, so equal
         * states hash equal.
         */
        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
          {
                  if(com.belnevo.sfxnet.System.Object.op_Equality(obj, null)) return false;
                  if (!(obj instanceof RequestState)) return false;
                  
                  if(this.requestSet != ((RequestState) obj).requestSet) return false;
                  if(this.flagged != ((RequestState) obj).flagged) return false;
                  if(!com.belnevo.sfxnet.System.String.areEqual(this.requestId, ((RequestState) obj).requestId)) return false;
                  if(!com.belnevo.sfxnet.System.String.areEqual(this.requestKey, ((RequestState) obj).requestKey)) return false;
                  if(this.requestIndex != ((RequestState) obj).requestIndex) return false;
                  return true;
          }
        protected int computeHash()
          {
                  int hash = 0;
                  hash += com.belnevo.sfxnet.System.Boolean.box(this.requestSet).GetHashCode();
                  hash += com.belnevo.sfxnet.System.Boolean.box(this.flagged).GetHashCode();
                  hash += com.belnevo.sfxnet.System.String.box(this.requestId).GetHashCode();
                  hash += com.belnevo.sfxnet.System.String.box(this.requestKey).GetHashCode();
                  hash += Int32.box(this.requestIndex).GetHashCode();
                  return hash;
          }
        public static Assembly GetAssembly()
          {
          return (Assembly) new BelneVo_WebForms_Base_8();
	}
        public CopyHandle cloneAsBase()
        {
                return this.clone();
        }
	}
        /**
         * The copy shares the source's lock, proxy, channel and fallback handler. lastFailure and
         * request are copied by value into its own objects, so later changes to them don't reach
         * the source.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
          {
          super._shallowCopyFrom((RemoteStateHandler) source);
          this.stateKey = ((RemoteStateHandler) source).stateKey;
          this.allowFallback = ((RemoteStateHandler) source).allowFallback;
          this.authenticate = ((RemoteStateHandler) source).authenticate;
          this.service = ((RemoteStateHandler) source).service;
          this.channelType = ((RemoteStateHandler) source).channelType;
          this.serviceReady = ((RemoteStateHandler) source).serviceReady;
          this.fallbackHandler = ((RemoteStateHandler) source).fallbackHandler;
          this.lastFailure.assign(((RemoteStateHandler) source).lastFailure);
          this.request.assign(((RemoteStateHandler) source).request);
          this.syncLock = ((RemoteStateHandler) source).syncLock;
          this.pssService = ((RemoteStateHandler) source).pssService;
          this.serviceUrl = ((RemoteStateHandler) source).serviceUrl;
          this.fallbackActive = ((RemoteStateHandler) source).fallbackActive;
          return this;
        }
        @Override
        public void _initializeValueTypeFields()
          {
                  super._initializeValueTypeFields();
                  // Gives lastFailure and request fresh objects whenever these fields are
                  // initialized.
                  resetState();
        }
        /**
         * Replaces the two objects rather than clearing them, so references held elsewhere to the
         * old objects keep their values.
         */
        public void resetState()
          {
                  this.lastFailure = new DateTime();
                  this.request = new RequestState();
          }
        public static Assembly GetAssembly()
          {
          return (Assembly) new BelneVo_WebForms_Base_8();
          }
}
