/*
 * Boots the app headlessly through MicroEmulator, then checks Splash by painting it into a
 * recording Graphics and by showing, hiding and counting its ticks. The first test paints the
 * Splash the app made current, while the others build their own, except that ending the app must
 * also stop the app's counter thread.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * The app's jobs, with its MIDlet started by MicroEmulator's Headless on the 240 x 320 device.
 */
public class EvoRVDTest
{
	// Indexed by Calendar's day numbers, 1 (Sunday) to 7 (Saturday).
	private static final String[] DAYS = { null, "Minggu(sample_user)", "Senin(wktu kul)", "Selasa(miss me)",
		"Rabu(Budha)", "Kamis(sinsira)", "Jumat(solat oe)", "Sabtu(Guling2)" };
	/**
	 * The packed value Recorder stores after setColor(100, 0, 0), which is 6553600, so a fill in
	 * it is taken as the bar.
	 */
	private static final int RED = 100 << 16;

	/**
	 * Stays null if the app's Splash does not become current within the polling window.
	 */
	private static Splash started;

	@BeforeClass
	public static void start() throws Exception
	{
		Headless.main(new String[] { "--device", "device/evorvd.xml", "--rms", "memory",
			"--appclassloader", "system", "EvoRVD" });
		// The emulator sets the current screen on its own thread, after startApp.
		for (int i = 0; i < 50 && started == null; i++)
		{
			// Polls up to 50 times at 100 ms each, so about five seconds.
			Thread.sleep(100);
			started = (Splash) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
	}

	@Test
	public void startShowsTitlesDateAndWeekday()
	{
		String texts = paint(started).texts;
		Calendar c = Calendar.getInstance();
		assertTrue(texts.contains("EvoRVD\n"));
		assertTrue(texts.contains("EDO\n"));
		// MONTH is zero-based, so day 5 of the third month gives "5 . 3 ." followed by the year.
		assertTrue(texts.contains(c.get(Calendar.DATE) + " . " + (c.get(Calendar.MONTH) + 1) + " ." + c.get(Calendar.YEAR) + "\n"));
		assertTrue(texts.contains(DAYS[c.get(Calendar.DAY_OF_WEEK)] + "\n"));
	}

	@Test
	public void barGrowsWithCountAndStopsFull() throws Exception
	{
		Splash splash = new Splash(60);
		int count = run(splash);
		assertTrue(count > 1);
		// Integer division of 192 by the ticks before the last one: a count of 4 gives 192 * 3 /
		// 60 = 9.
		assertEquals(192 * (count - 1) / 60, paint(splash).red);

		splash = new Splash(2);
		// With a max of 2 the counter runs past it, yet the bar must stay at the full 192.
		assertTrue(run(splash) - 1 > 2);
		assertEquals(192, paint(splash).red);
	}

	@Test
	public void hideAndEndingTheAppStopTheCounter() throws Exception
	{
		Splash splash = new Splash(60);
		int count = run(splash);
		Thread.sleep(200);
		// After a further wait Hide returns the same count, so no tick happened once the counter
		// was stopped.
		assertEquals(count, splash.Hide());

		// The only counter still running is the one that the app started.
		List<Thread> bars = new ArrayList<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
		{
			if (t.getClass().getName().equals("Splash$ProgressBar"))
			{
				bars.add(t);
			}
		}
		assertFalse(bars.isEmpty());
		// Ending the app calls destroyApp, which hides the app's Splash, so each counter must
		// finish within a second.
		MIDletBridge.getMIDletAccess().destroyApp(true);
		for (Thread t : bars)
		{
			t.join(1000);
			assertFalse(t.isAlive());
		}
	}

	@Test
	public void noBarWithoutMaxCount()
	{
		// Only one fill is drawn, in color 0 across the full width of 240.
		assertEquals("0:240 ", paint(new Splash(0)).fills);
	}

	// Shows the splash for some ticks, hides it, and returns the count once a tick under way is done.
	private static int run(Splash splash) throws Exception
	{
		splash.Show();
		Thread.sleep(300);
		splash.Hide();
		Thread.sleep(100);
		return splash.Hide();
	}

	private static Recorder paint(Splash splash)
	{
		Recorder g = new Recorder();
		splash.paint(g);
		return g;
	}

	// Records the strings drawn, every fill as color:width, and the width of the red fill.
	private static class Recorder extends Graphics
	{
		private int color;
		/**
		 * Stays -1 when no red fill is drawn.
		 */
		private int red = -1;
		private String fills = "";
		private String texts = "";

		public void setColor(int r, int g, int b)
		{
			// Packs the components as 0xRRGGBB, so (100, 0, 0) equals RED.
			color = r << 16 | g << 8 | b;
		}

		public void setFont(Font font)
		{
		}

		public void fillRect(int x, int y, int width, int height)
		{
			fills += color + ":" + width + " ";
			if (color == RED)
			{
				red = width;
			}
		}

		public void drawString(String text, int x, int y, int anchor)
		{
			texts += text + "\n";
		}
	}
}
