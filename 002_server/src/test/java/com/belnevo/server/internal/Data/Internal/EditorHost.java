package com.belnevo.server.internal.Data.Internal;

import java.io.StringWriter;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.belnevo.server.data.TestConsumer;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.WebControl;
import com.belnevo.sfxnet.internal.rp;

/**
 * What the filter and grouping dialogs of a data-bound control do with the editors, for the editor
 * tests: each test runs in a request of the application "/app"; the control (a DataConsumer) holds
 * the fields, a page renders an editor, a context menu writes its script, and the states the client
 * posts come back keyed by control ID.
 */
abstract class EditorHost
{
	@BeforeEach
	void beginRequest()
	{
		HttpRequestEvent.begin(new HttpRequest("GET", "/app/page", "/app"), new HttpResponse());
	}

	@AfterEach
	void endRequest()
	{
		HttpRequestEvent.end();
	}

	/** The field, held by a new data-bound control under its data path. */
	static <T extends DataField> T field(T field, String dataPath)
	{
		field.setDataPath(dataPath);
		new TestConsumer.Native().getDataFields().add(field);
		return field;
	}

	/** The page a request renders with the control on it. */
	static String render(rp control)
	{
		Page page = new Page();
		page.getControls().Add(control);
		StringWriter html = new StringWriter();
		page.processRequest(new HtmlTextWriter(html));
		return html.toString();
	}

	/** The client script a context menu writes for the control (and its children). */
	static String script(WebControl control)
	{
		StringWriter script = new StringWriter();
		ContextMenuHost.renderControl(new ContextMenuHost.RenderContext(new HtmlTextWriter(script), "cb", "menu1"), control);
		return script.toString();
	}

	/**
	 * The milliseconds a date picker renders for a date: its local midnight in UTC, while a posted
	 * date is read as the UTC day of its milliseconds.
	 */
	static long shownMillis(int year, int month, int day)
	{
		return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	static ContextMenuControlState state(String value, boolean originator)
	{
		ContextMenuControlState state = new ContextMenuControlState();
		state.value = value;
		state.originator = originator;
		state.enabled = true;
		state.visible = true;
		return state;
	}

	/** Posted control states by ID: pairs of ID and value; the ID of the edited control comes first. */
	static Dictionary<String, ContextMenuControlState> posted(String... idsAndValues)
	{
		Dictionary<String, ContextMenuControlState> states = new Dictionary<String, ContextMenuControlState>();
		for (int i = 0; i < idsAndValues.length; i += 2)
			states.add(idsAndValues[i], state(idsAndValues[i + 1], i == 0));
		return states;
	}
}
