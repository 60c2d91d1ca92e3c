/*
 * Serves small PNG images from embedded resources over HTTP. buildImageUrl puts an image name, and
 * optionally a culture, into the query parameters of a resource handler URL. writeImage reads
 * those same two parameters back and picks a source bitmap by the image name. It then copies one
 * cell of that bitmap into a new bitmap, marks the response as cacheable and streams the result as
 * PNG. A FileException during this work turns the response into status 400.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.NameValuePair;

/** 
 Provides methods for writes internal images.
*/
public final class ImageWriter extends com.belnevo.sfxnet.System.Object {
    /** 
     Builds a URL which returns an image in the resources.
        @param resourceId Resource ID
        @param imageName Image name
        @param culture Culture
        @return String
    */
    public static String buildImageUrl(String resourceId, String imageName, String culture)
    {
        String result = null;
        // A null or empty culture is dropped, so the URL carries only the image parameter;
        // otherwise both an image pair and a culture pair are added.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(culture))
        {
            result = WebResourceHandler.buildUrl(resourceId, (IEnumerable)Array.wrap(new NameValuePair[] { new NameValuePair("image", imageName) }));
        }
        else
        {
            result = WebResourceHandler.buildUrl(resourceId, (IEnumerable)Array.wrap(new NameValuePair[] { new NameValuePair("image", imageName), new NameValuePair("culture", culture) }));
        }
        
        return result;
    }    
        
    /** 
     Writes an image.
        @param context HTTP context
        @param type Type
        @param resourceName Resource name
        @param resourceItemWidth Resource item width
    */
    public static void writeImage(HttpRequestEvent context, Type type, String resourceName, int resourceItemWidth)
    {
        HttpRequest request = context.getRequest();
        HttpResponse response = context.getResponse();
        // name selects one of four sources below; culture is used only by the indexed resource-set
        // case.
        String name = request.getQueryString().get("image");
        String culture = request.getQueryString().get("culture");
        Bitmap imageResult = null;
        Graphics g = null;
        try
        {
            if (com.belnevo.sfxnet.System.String.areEqual(name, "_arrow_") || com.belnevo.sfxnet.System.String.areEqual(name, "_check_"))
            {
                Bitmap commands = new Bitmap(Type.typeOf(Command.class), "Commands.Check.png");
                // The check strip holds 7-pixel-wide cells: _check_ copies cell 0 at x 0 and
                // _arrow_ copies cell 1 at x 7, keeping the strip's full height.
                int index = (com.belnevo.sfxnet.System.String.areEqual(name, "_arrow_") ? 1 : 0);
                imageResult = new Bitmap(7, commands.getHeight());
                g = Graphics.fromImage(imageResult);
                g.drawImage(commands, 0, 0, new Rectangle(7 * index, 0, 7, commands.getHeight()), 2);
                commands.dispose();
            }
            else if (com.belnevo.sfxnet.System.String.areEqual(name, "scrollDown") || com.belnevo.sfxnet.System.String.areEqual(name, "scrollUp"))
            {
                imageResult = new Bitmap(18, 9);
                g = Graphics.fromImage(imageResult);
                Bitmap commands = new Bitmap(Type.typeOf(Command.class), "UI.Res.ScrollUpDown.png");
                // Same idea with 18-pixel cells: scrollUp reads from x 0 and scrollDown from x 18
                // into an 18 by 9 bitmap.
                int index = (com.belnevo.sfxnet.System.String.areEqual(name, "scrollDown") ? 1 : 0);
                g.drawImage(commands, 0, 0, new Rectangle(18 * index, 0, 18, commands.getHeight()), 2);
                commands.dispose();
            }
            else
            {
                // Any other name yields a square bitmap of resourceItemWidth pixels, filled either
                // from a named resource or from an indexed cell.
                imageResult = new Bitmap(resourceItemWidth, resourceItemWidth);
                g = Graphics.fromImage(imageResult);
                // A comma splits the name into a resource name and a type name. For example
                // Save,My.Type loads Save from the assembly of My.Type.
                int index = com.belnevo.sfxnet.System.String.indexOf(name, ",");
                int indexX = 0;
                final Image[] image = new Image[1];
                if (index != -1)
                {
                    Type t = Type.getType(com.belnevo.sfxnet.System.String.substringFrom(name, index + 1));
                    String s = com.belnevo.sfxnet.System.String.substringOfLength(name, 0, index);
                    // Looks up Ajax.Cmd.<name>.png first, and falls back to <type
                    // namespace>.<name> when that stream is null.
                    Stream stream = t.getAssembly().getManifestResourceStream(com.belnevo.sfxnet.System.String.concat("Ajax.Cmd.", s, ".png"));
                    if (stream == null)
                    {
                        stream = t.getAssembly().getManifestResourceStream(com.belnevo.sfxnet.System.String.concat(t.getNamespace(), ".", s));
                    }
                    
                    Bitmap bitmap;
                    // The stream is closed as soon as the bitmap is built, whether or not building
                    // it succeeded.
                    try
                    {
                        bitmap = new Bitmap(stream);
                    }
                    finally
                    {
                        if (stream != null)
                        {
                            stream.close();
                        }
                    }
                    bitmap.setTag(com.belnevo.sfxnet.System.String.box(s));
                    image[0] = bitmap;
                }
                else
                {
                    // Without a comma the name must be an integer cell index; with width 16, name
                    // 3 copies the cell starting at x 48. The strip is the Image object of the
                    // named resource set, loaded for the requested culture or for the current UI
                    // culture.
                    indexX = Int32.parse(name);
                    ResourceManager resourceManager = new ResourceManager(com.belnevo.sfxnet.System.String.concat(type.getNamespace(), ".", resourceName), type.getAssembly());
                    resourceManager.loadResourceSet(culture != null? new CultureInfo(culture) : CultureInfo.getCurrentUICulture(), true, true);
                    image[0] = (Image)resourceManager.getObject("Image");
                }
                
                g.drawImage(image[0], 0, 0, new Rectangle(indexX * resourceItemWidth, 0, resourceItemWidth, resourceItemWidth), 2);
                // The source image is disposed right after drawing; only imageResult is kept for
                // output.
                image[0].dispose();
            }
            
            // Caching varies by every query parameter, since each image and culture pair gives a
            // different picture. Expiry is set 364 days ahead.
            response.getCache().getVaryByParams().setItem("*", true);
            response.getCache().setSlidingExpiration(true);
            response.getCache().setCacheability(4);
            response.getCache().setExpires(DateTime.now().addDays(364.0).copy());
            response.getCache().setValidUntilExpires(true);
            response.setContentType("image/png");
            
            // The bitmap is saved to memory first so that the complete PNG exists before any bytes
            // go out. The stream seeks to 0 before it is copied to the response.
            MemoryStream stream = new MemoryStream();
            imageResult.save(stream, ImageFormat.getPng());
            stream.seek(0L, 0);
            stream.writeTo(response.getOutputStream());
            stream.close();
        }
        catch (FileException e)
        {
            response.setStatusCode(400);//BadRequest
        }
        finally
        {
            // Both the result bitmap and its Graphics are disposed on every path.
            imageResult.dispose();
            g.dispose();
        }
    }
    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
