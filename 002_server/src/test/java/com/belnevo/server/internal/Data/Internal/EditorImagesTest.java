/*
 * Checks that every image referenced through CSS url(...) by the rendered editors is served by
 * WebResourceServlet as a readable PNG; the editors are the condition editors of a numeric and a
 * date-time field and the membership-state editors of a string field's groupings. Rendered HTML is
 * scanned with IMAGE_URL, the URLs are gathered into one set, a list of expected image names is
 * checked against that set, and then each URL is requested in turn.
 */
package com.belnevo.server.internal.Data.Internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.WebResourceServlet;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;

class EditorImagesTest extends EditorHost
{
	/**
	 * Captures only the servlet path and query inside url(...), stopping at the first closing
	 * parenthesis, so url() references to other paths are ignored.
	 */
	private static final Pattern IMAGE_URL = Pattern.compile("url\\((/app/belnevo/SfxWebResourceServlet\\?[^)]*)\\)");

	private static void collect(String html, Set<String> urls)
	{
		Matcher matcher = IMAGE_URL.matcher(html);
		// Rendered markup escapes the ampersands between query parameters as &amp;, so they are
		// turned back into & before the URL is requested.
		while (matcher.find())
			urls.add(matcher.group(1).replace("&amp;", "&"));
	}

	@Test
	void theImagesTheEditorsReferenceAreServedAsPngs()
	{
		// A TreeSet drops URLs that several editors share, so each image is requested once, in
		// sorted order.
		Set<String> urls = new TreeSet<String>();
		collect(render(field(new NumericDataField(), "Price").getConditionEditor()), urls);
		collect(render(field(new DateTimeDataField(), "Ordered").getConditionEditor()), urls);
		StringDataField state = field(new StringDataField(), "State");
		for (int i = 0; i < state.getGroupMemberships().getCount(); i++)
			collect(render(((IGroupMembershipEx) state.getGroupMemberships().get(i)).getMembershipState()), urls);

		// Each listed name must end at least one gathered URL; the failure message shows all URLs
		// found.
		for (String image : new String[] { "Mandatory.png", "NumericUpDownUp.png", "NumericUpDownDown.png", "Calendar.png", "IntervalEditImages.png",
				"RedXButton.png" })
			assertTrue(urls.stream().anyMatch(url -> url.endsWith(image)), image + " in " + urls);
		for (String url : urls)
		{
			HttpRequestEvent context = HttpRequestEvent.begin(new HttpRequest("GET", url, "/app"), new HttpResponse());
			new WebResourceServlet().processRequest(context);
			HttpResponse response = context.getResponse();
			assertEquals(200, response.getStatusCode(), url);
			assertEquals("image/png", response.getContentType(), url);
			// ImageIO.read returns null when no reader accepts the bytes, so the non-null check
			// proves the body decodes as an image.
			assertDoesNotThrow(() -> assertNotNull(ImageIO.read(new ByteArrayInputStream(response.getBody())), url));
		}
	}
}
