/*
 * Shows a progress screen for about three seconds, then opens ScoreComplete_Activity and closes
 * itself. A background thread raises progress by one every 300 ms and posts each value to the bar
 * through a Handler bound to the main thread, since views may only be changed there.
 * progressStatus is the value the two threads share.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavador.R;

public class CalculationgScore extends Activity {
	public static int Splash_time_Out = 1500;
	ProgressBar splash_progress_bar;

	 int progressBar = 0;
	int progressStatus = 0;
	Handler handler = new Handler();
	String fullname;
	TextView welcome_user_txt;
	int progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.calculationgdcore);
		splash_progress_bar = (ProgressBar) findViewById(R.id.welcome_progress);
		
		  new Thread(new Runnable() {
			  
              @Override
              public void run() {
                  
                  // Ten passes of about 300 ms each, so the bar receives 1 to 10 before the next
                  // screen starts.
                  while (progress < 10) {
                      progressStatus = doSomeWork();
                      handler.post(new Runnable() {
                          @Override
                          public void run() {                                                               
                              splash_progress_bar.setProgress(progressStatus);
                          }
                      });
                     
                  }

  				Intent in = new Intent(CalculationgScore.this,ScoreComplete_Activity.class);
                  startActivity(in);
                  finish();
                  
              }

              
       

              private int doSomeWork() {
                  try {
                      Thread.sleep(300);
                  } catch (InterruptedException e) {
                      
                      e.printStackTrace();
                  }
                  // Pre-increment returns the new count, so the first pass yields 1 and the loop
                  // ends after the pass that yields 10.
                  return ++progress;
              }
          }).start();
          
 	}

}
