package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.EventSource;

/** 
 Deletes its temp file once the event registered in the constructor fires.
*/
public final class DesignTimeOutputHandler extends FileOutputHandler
{
    private String outputFileName = null;

    /**
     * Registers the cleanup for the event source passed in; the temp file is deleted when that
     * event fires.
     */
    public DesignTimeOutputHandler(EventSource events)
    {
        // The string names the method deleteTempFileOnEvent below, so the two have to stay in step.
        events.addHandler(new com.belnevo.sfxnet.System.EventHandler(this, "deleteTempFileOnEvent"));
    }

    @Override
    protected String getBasePath()
    {
        return AssemblyLoader.getTempPath();
    }

    public void deleteTempFileOnEvent(com.belnevo.sfxnet.System.Object s, com.belnevo.sfxnet.System.EventArgs e)
    {
        deleteTempFile();
    }

    @Override
    protected String buildFileName(String id, String extension)
    {
        // Builds the name from id and extension only. For example, "chart1" and "png" give
        // "chart1.png".
        return com.belnevo.sfxnet.System.String.format("{0}.{1}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(id),
                com.belnevo.sfxnet.System.String.box(extension)});
    }

    @Override
    protected String buildUrl(String fileName, String extension, String mimeType)
    {
        String url = AssemblyLoader.appendFileName(fileName, extension);

        // Design-time urls are absolute file urls
        url = com.belnevo.sfxnet.System.String.concat((Object) "file://", (Object) AssemblyLoader.combine(this.getTempFolder(), url));
        return url;
    }
    
    /**
     * Does nothing when no name is pending. A failed delete is ignored, and the name is still
     * cleared, so that file is never tried again.
     */
    private void deleteTempFile()
    {
        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.outputFileName))
        {
            try
            {
                Files.delete(AssemblyLoader.combine(this.getTempFolder(), this.outputFileName));
            }
            catch (FileException ex)
            {
            }

            this.outputFileName = null;
        }
    }

    /**
     * Keeps at most one pending temp file: the earlier one is deleted before the new name is
     * stored.
     */
    @Override
    protected void scheduleCleanup(String id, String extension)
    {
        // The previous temp file is no longer needed, so delete it.
        deleteTempFile();

        // Remember this temp file so it is deleted when the event fires.
        this.outputFileName = this.buildFileName(id, extension);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _obj)
    {
        super._shallowCopyFrom((DesignTimeOutputHandler)_obj);
        // Both objects now hold the same pending name, and each clears only its own field when it
        // deletes the file.
        this.outputFileName = ((DesignTimeOutputHandler)_obj).outputFileName;
        return this;
    }
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
