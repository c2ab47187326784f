/*
 * Shows one saved favourite, looked up by the "Temptitle" extra, with buttons to resize its text,
 * remove it, share it or go back to the favourites list. onCreate reads the entry from
 * TempDatabaseAdapter once; the click handlers then work only on the two text views and the ff
 * size counter. Every path back to the list starts FavResult afresh and finishes this screen, so
 * this screen never stays stacked under the list.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class FavLastResult extends Activity {
	private AdView adView;
	private TextView txthead;	
	private TextView mainText;
	private TextView txtPlus;	
	private ListView mainListView ;
	private ArrayAdapter<String> listAdapter ;
	/**
	 * Current body text size in pixels, shared by onCreate, plusClick and minusClick.
	 */
	private int ff;
	private String newmain;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_last_layout);
		AdView adview=(AdView)findViewById(R.id.googlefavlast);
		AdRequest re=new AdRequest();
		adview.loadAd(re);
		ff=20;
		txthead=(TextView)findViewById(R.id.txtHeader2);
		mainText=(TextView)findViewById(R.id.maintextview);		
		// Replaces the starting 20 with the layout's real size. The view is then shown 2 px larger
		// while ff keeps the old value, so the first plusClick applies that same size again.
		ff=(int)mainText.getTextSize();
		mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff+2);
		
		TempDatabaseAdapter db=new TempDatabaseAdapter(this);
		try
		{	
			// A failed open is only logged; the query below still runs.
			db.open();
	    }
		catch (SQLException e) 
	     {
		    Log.e("TEMP", "PROBLEM WITH OPEN DATABASE" ,e);
			
	     }
		catch (IOException e) 
	     {
		    Log.e("TEMP", "PROBLEM WITH OPEN DATABASE" ,e);					
	     }
		
		Cursor c=db.FavResult(getIntent().getExtras().getString("Temptitle").toString());
		ArrayList<String> items = new ArrayList<String>();
		// Each row overwrites the views, so with several matches the last row's column 1 is shown;
		// with none, the layout's own text stays.
		if (c.moveToFirst()) 
	    {        
	    do 
	           {          
	    	     mainText.setText(c.getString(1)); 
	    	     txthead.setText(getIntent().getExtras().getString("Temptitle").toString());    	    
	           } while (c.moveToNext());
	          }
		c.close();
		db.close();
		}
	public void minusClick(View v)
		{
				mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff-2);
				// ff stops falling once it is below 8, so later presses keep applying the same
				// size; starting from 10, the sizes go 8, 6, 4, 4.
				if(ff>=8)
				{
				ff=ff-2;									
				}
		}
	
	public void FavRemClick(View v)
	{
		TempDatabaseAdapter db1 = new TempDatabaseAdapter(this);
		try
		{	
			db1.open();
	    }
		catch (SQLException e) 
	     {
		    Log.e("TEMP", "PROBLEM WITH OPEN DATABASE" ,e);
			
	     }
		catch (IOException e) 
	     {
		    Log.e("TEMP", "PROBLEM WITH OPEN DATABASE" ,e);					
	     }
		
		// Deletes by the same title extra that was used to load the entry.
		db1.favdelete(getIntent().getExtras().getString("Temptitle").toString());
		db1.close();
		Toast toast = Toast.makeText(this,"تنبيه\n\n"+"تم حذف القصيدة من المفضلة", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show(); 	
		
		
		// A fresh FavResult is started and this screen is closed, so back does not return to the
		// removed entry.
		Intent intent=new Intent(getApplicationContext(),FavResult.class);
		startActivity(intent);
		finish();
	}
	public void plusClick(View v)
		{
				mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff+2);
				// Mirrors minusClick: above 100 ff stops growing, so starting from 100 the sizes
				// go 102, 104, 104.
				if(ff<=100)
				{
				ff=ff+2;							
				}
		}
	 public void favlay(View v)
	    {
	    	Intent intent=new Intent(getApplicationContext(),FavResult.class);
	        startActivity(intent); 
	    	finish();
	    }
	 public void onClick8(View v)
	    {
		 Intent intent=new Intent(getApplicationContext(),FavResult.class);
	        startActivity(intent); 
	    	finish();
	    }
	 public void shareClick1(View view) {
		    Intent sharingIntent = new Intent(
		      Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    sharingIntent.putExtra(
		      Intent.EXTRA_TITLE, "الأمثال ومعانيها");
		    // The subject carries the body text; the shared text is the header, a newline, then
		    // the body.
		    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,mainText.getText().toString());
		    sharingIntent.putExtra(
		      Intent.EXTRA_TEXT,txthead.getText().toString()+"\n"+mainText.getText().toString());
		    startActivity(Intent.createChooser(
		      sharingIntent, "Share via"));
		   }
}
