/*
 * Starts the GetVersion MIDlet in a headless emulator and then checks what its form shows. Each
 * test checks one thing: the item labels and texts against the emulator's system properties, the
 * memory figures, that pausing and restarting keeps one set of items, and that the exit command
 * and quitApp end the MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

public class GetVersionTest {
	private MIDlet midlet;

	@Before
	public void start() throws InterruptedException {
		Headless.main(new String[] { "--rms", "memory", "GetVersion" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertEquals("GetVersion", midlet.getClass().getName());
		// Polls up to 100 times at 50 ms, about five seconds, for the form; if none appears,
		// form() stays null and each test fails later.
		for (int i = 0; i < 100 && form() == null; i++)
			Thread.sleep(50);
	}

	private Form form() {
		return (Form) Display.getDisplay(midlet).getCurrent();
	}

	private long number(int i) {
		String text = ((StringItem) form().get(i)).getText();
		assertTrue(text, text.endsWith("字节"));
		// Strips the two-character unit suffix before parsing, so "1024字节" yields 1024.
		return Long.parseLong(text.substring(0, text.length() - 2));
	}

	@Test
	public void showsParameters() {
		Form form = form();
		assertEquals("你的手机技术参数如下：", form.getTitle());
		assertEquals(8, form.size());
		String[] labels = { "手机的MIDP版本：", "手机的CLDC版本：", "手机所在国家或地区代码：", "手机的品牌或型号代码：",
				"手机的默认的字符集名称：", "手机总内存容量：", "手机可用内存容量：", "手机已经使用的内存：" };
		String[] keys = { "microedition.profiles", "microedition.configuration", "microedition.locale",
				"microedition.platform", "microedition.encoding" };
		for (int i = 0; i < 8; i++)
			assertEquals(labels[i], ((StringItem) form.get(i)).getLabel());
		for (int i = 0; i < 5; i++)
			assertEquals(MIDletSystemProperties.getProperty(keys[i]), ((StringItem) form.get(i)).getText());
		// Used memory must equal total minus free: total 2000 and free 500 require 1500.
		assertEquals(number(5) - number(6), number(7));
	}

	@Test
	public void pauseAndStartAgainShowsOneSet() throws Exception {
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		// Restarting must not append a second batch of items, so the size stays 8.
		assertEquals(8, form().size());
	}

	@Test
	public void exitCommandEndsOnlyOnExit() throws Exception {
		CommandListener listener = (CommandListener) midlet;
		listener.commandAction(new Command("返回", Command.BACK, 1), form());
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		// The exit command is held in a private field, so reflection fetches the MIDlet's own
		// instance.
		java.lang.reflect.Field exit = midlet.getClass().getDeclaredField("ExitCom");
		exit.setAccessible(true);
		listener.commandAction((Command) exit.get(midlet), form());
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void quitAppEndsTheMIDlet() throws Exception {
		// Invoked with a null target, so quitApp must be static.
		midlet.getClass().getMethod("quitApp").invoke(null);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
