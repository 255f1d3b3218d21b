/*
 * Makes a Splash with a count of 60 the current screen and shows it when the app starts, then
 * hides it when the app is destroyed.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/*
 * The app's MIDlet: shows the Splash and stops its counter when the app ends.
 */
public class EvoRVD extends MIDlet
{
	private Splash splash;

	public void startApp()
	{
		this.splash = new Splash(60);
		Display.getDisplay(this).setCurrent(this.splash);
		this.splash.Show();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
		this.splash.Hide();
	}
}
