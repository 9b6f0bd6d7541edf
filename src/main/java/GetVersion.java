import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class GetVersion extends MIDlet implements CommandListener {
	private Form ShowMsgForm = new Form("你的手机技术参数如下：");
	Command ExitCom = new Command("退出程序",Command.EXIT,1); //定义命令
	private static GetVersion instance;

	public GetVersion() {
		instance = this;
	}

	/**
	 * The platform calls startApp again after a pause, and each run appends another full set of
	 * items to the same form.
	 * So the form is emptied first, and it holds one set, read at this start.
	 */
	public void startApp() {
		ShowMsgForm.deleteAll();
		long total = Runtime.getRuntime().totalMemory(), free = Runtime.getRuntime().freeMemory();
		ShowMsgForm.addCommand(ExitCom);	
		ShowMsgForm.append(new StringItem("手机的MIDP版本："
		  ,System.getProperty("microedition.profiles")));
		ShowMsgForm.append(new StringItem("手机的CLDC版本："
		  ,System.getProperty("microedition.configuration")));
		ShowMsgForm.append(new StringItem("手机所在国家或地区代码："
		  ,System.getProperty("microedition.locale")));
		ShowMsgForm.append(new StringItem("手机的品牌或型号代码："
		  ,System.getProperty("microedition.platform")));
		ShowMsgForm.append(new StringItem("手机的默认的字符集名称："
		  ,System.getProperty("microedition.encoding")));		
		ShowMsgForm.append(new StringItem("手机总内存容量："
		  ,""+total+"字节"));		
		ShowMsgForm.append(new StringItem("手机可用内存容量："
		  ,""+free+"字节"));		
		// Used is total minus free from the one reading shown on the lines above; for
		// example, 800000 minus 300000 gives 500000.
		ShowMsgForm.append(new StringItem("手机已经使用的内存："
		  ,""+(total-
		  free)+"字节"));	
		ShowMsgForm.setCommandListener(this);
		Display.getDisplay(this).setCurrent(ShowMsgForm);	
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public static void quitApp() {
		instance.destroyApp(false);
		instance.notifyDestroyed();
	}
	public void commandAction(Command c,Displayable s) {
		if(c==ExitCom) {
			// notifyDestroyed does not call destroyApp, so it is called here first.
			destroyApp(false);
			notifyDestroyed();
		}
	}	
}
