/*
 * A canvas that paints a black screen with a progress bar, fixed title text, today's date and a
 * label for the weekday. Show paints once and starts a ProgressBar thread that, every 40 ms,
 * increments count and activeIndex and asks for a repaint. Hide clears the thread's loop flag and
 * returns the tick count, so Show must run first. The thread writes count and activeIndex and
 * paint reads them.
 */
import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/*
 * Splash canvas that shows a progress bar, a title, the current date and the day of the week
 * while a background thread advances the counter.
 */
public class Splash extends Canvas
{
	private ProgressBar bar;
	private int Width;
	private int Height;
	private int left;
	private int top;
	private int unit;
	private int barTop;
	private int activeIndex;
	private int count;
	private final static int SEGMENTS = 6;
	private int maxCount;
    private int height = 80;
    private int currentFace=Font.FACE_SYSTEM;
    public int month;

    
	public Splash (int maxCount) 
	{
		// Canvas size is read once here, so the layout stays fixed if the canvas is later resized.
		this.Width = getWidth();
		this.Height = getHeight();
		
		// The width is split into 15 units. For a width of 240, unit is 16 and left is (240-48)/9
		// = 21, so the 192-pixel bar spans x = 21 to 213.
		this.unit = Width / (SEGMENTS*2+3);
		this.left = (Width-unit*3) / (SEGMENTS*1+3);
		this.top = (Height - unit) *6/10;
		this.barTop = (Height - unit) / 2;
		this.activeIndex = 0;
		this.count = 0;
		this.maxCount = maxCount;
	}
	

	public void Show() 
	{
		this.repaint();
		this.bar = new ProgressBar(this);
		this.bar.start();
	}

	/**
	 * Only asks the thread to stop; it exits after its current sleep, and this call does not wait
	 * for it.
	 */
	public int Hide() 
	{
		this.bar.loading = false;
		return count;
	}


	public void paint(Graphics g)
	{
						
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, this.Width, this.Height);
			
			// Skipping the bar when maxCount is not positive also avoids dividing by zero below.
			if (maxCount > 0) 
			{
				g.setColor(50, 50, 50);
				g.fillRect(left - 1, barTop - 1, unit*2*SEGMENTS + 2, unit/2+2);
				g.setColor(91, 90, 90);
				g.fillRect(left, barTop, unit*2*SEGMENTS, unit/9);
	
				g.setColor(100, 0, 0);
				// grow the maximum so the bar never overflows
				if (count - 1 > maxCount) 
				{
					maxCount = count - 1;
				}
				// Fill is proportional to progress. With maxCount 100 and count 51, the width is
				// 192*50/100 = 96, which is half the bar; the step above keeps it from exceeding
				// the full width.
				int width = unit * 2 * SEGMENTS * (count - 1) / maxCount;
				g.fillRect(left, barTop, width, unit/2);
			}
	

			
			for (int i = 0 ; i < SEGMENTS ; i++)
			{
				
					// The calendar is read on every paint, so the date follows the clock.
					Calendar c=  Calendar.getInstance();
					// Calendar.MONTH is zero-based
					if(c.get(Calendar.MONTH) >= 0 && c.get(Calendar.MONTH)<=11)
	                   {
	                      // month holds the 1-based month for display, so January (0) shows as 1.
	                      month=c.get(Calendar.MONTH)+1;
	                   }
	                    if(c.get(Calendar.MONTH) ==12)
	                    {
	                      month=1;
	                    }

					   if (i == activeIndex)
				
						g.setColor(0,0,0);
					else
				    g.setFont(Font.getFont(currentFace, Font.STYLE_ITALIC, Font.SIZE_LARGE));
				    g.setColor(0,0,0);
				    g.drawString("EvoRVD", 7, 7, Graphics.TOP | Graphics.LEFT);
				    g.setFont(Font.getFont(currentFace, Font.STYLE_PLAIN, Font.SIZE_LARGE));
					g.setColor(80,20,10);
					g.drawString("EvoRVD",Width/3+10, Height/5 , Graphics.TOP | Graphics.LEFT);
					g.setFont(Font.getFont(currentFace, Font.STYLE_BOLD, Font.SIZE_LARGE));
					g.setColor(50,50,1);
					g.drawString("EDO", Width/4-13, Height/3, Graphics.TOP | Graphics.LEFT);
					g.setFont(Font.getFont(currentFace, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.setColor(50,50,1);
					// The date is drawn as day, month and year at a fixed pixel position, not
					// scaled to the screen.
					g.drawString(c.get(Calendar.DATE)+" . "+month+" ."+c.get(Calendar.YEAR),75,200, Graphics.TOP| Graphics.LEFT);
					g.setColor(80,20,10);
					// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so exactly one of these
					// labels is drawn.
					if(c.get(Calendar.DAY_OF_WEEK) == 1)
					{
					g.drawString("Minggu(sample_user)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 2)
					{
					g.drawString("Senin(wktu kul)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 3)
					{
					g.drawString("Selasa(miss me)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 4)
					{
					g.drawString("Rabu(Budha)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 5)
					{
					g.drawString("Kamis(sinsira)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 6)
					{
					g.drawString("Jumat(solat oe)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
					if(c.get(Calendar.DAY_OF_WEEK) == 7)
					{
					g.drawString("Sabtu(Guling2)",(Width/3)-10, Height/10, Graphics.TOP | Graphics.LEFT);
					}
										
			}
	}


	private static class ProgressBar extends Thread 
	{

		/**
		 * Volatile so the loop sees the write made by Hide on another thread.
		 */
		public volatile boolean loading;

		private final Splash splash;

		public ProgressBar(Splash splash) 
		{
			this.splash = splash;
			this.loading = true;
		}


		public void run() 
		{			
			while(loading) 
			{
				this.splash.count++;
				this.splash.activeIndex++;
				// Wraps activeIndex into the range 0 to SEGMENTS-1.
				if (this.splash.activeIndex >= SEGMENTS)
				{
					this.splash.activeIndex = 0;
				} 
				
				this.splash.repaint();
				
				try 
				{
					// Gives about 25 ticks per second; an interrupt is swallowed and the loop
					// keeps running while loading is true.
					sleep(40);
				}
				catch (InterruptedException e){}
			}
		}
	}
}
