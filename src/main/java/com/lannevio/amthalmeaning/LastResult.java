/*
 * Shows one entry from the name list, with its title from the "items" extra and its body from
 * TempDatabaseAdapter. The user can step through neighbouring entries, resize the body text, save
 * the entry as a favourite, share it or leave. Titles and bodies are matched only by index: items
 * comes from NameResult's column 2 and items2 from column 3 of the same Name_Poem query, so both
 * must list rows in the same order. position is the index shown now; preClick and nextClick move
 * it.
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

public class LastResult extends Activity {
	private AdView adView;
	private TextView txthead;	
	private TextView mainText;
	private TextView txtPlus;	
	private ListView mainListView ;
	private ArrayAdapter<String> listAdapter ;
	private int ff;
	private String newmain;
	private String newHead;
	/**
	 * Static, so the index is shared by every instance of this screen.
	 */
	static int position;
	static ArrayList<String> items = new ArrayList<String>();
	/**
	 * Static and only ever appended to, so it keeps its rows after the screen closes and grows on
	 * each onCreate.
	 */
	static ArrayList<String> items2 = new ArrayList<String>();
	int[] ID=new int[500];
	String[] lis=new String[500];
	static int i=0; 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_layout);
		// Replaces the static list with the titles passed by NameResult; a missing extra leaves it
		// null.
		items= this.getIntent().getStringArrayListExtra("items");
		
		
		AdView adview=(AdView)findViewById(R.id.googlelast);
		AdRequest re=new AdRequest();
		adview.loadAd(re);
		ff=20;	
		txthead=(TextView)findViewById(R.id.txtHeader);
		mainText=(TextView)findViewById(R.id.maintextview);		
		// Same sizing as FavLastResult: ff keeps the original size while the view is shown 2 px
		// larger.
		ff=(int)mainText.getTextSize();
		mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff+2);
		
		TempDatabaseAdapter db=new TempDatabaseAdapter(this);
		try
		{	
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
		
		
newmain=" ";
		
		// A failed open above is only logged; the query still runs.
		Cursor c=db.Name_Poem();
		if (c.moveToFirst()) 
	    {        
	    do 
	           {     
	       	     items2.add(c.getString(3));
	       	  } while (c.moveToNext());
	          }
		c.close();
		db.close();
		
		position=getIntent().getExtras().getInt("position");
		// The extra is an index into both lists; an index past either list's end throws
		// IndexOutOfBoundsException.
		mainText.setText(items2.get(getIntent().getExtras().getInt("position")));
		txthead.setText(items.get(getIntent().getExtras().getInt("position")));
		}
	public void minusClick(View v)
		{
				mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff-2);
				// ff stops falling once it is below 8, so starting from 10 the applied sizes go 8,
				// 6, 4, 4.
				if(ff>=8)
				{
				ff=ff-2;									
				}
		}
	
	public void FavAddClick(View v)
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
		
		// Saves the header and body shown now, which follow preClick and nextClick.
		db1.FavAdd(txthead.getText().toString(), mainText.getText().toString());
		db1.close();
	// chk is read only after FavAdd; the value 2 selects the already-added toast, and any other
	// value selects the added toast.
	if(TempDatabaseAdapter.chk==2)
		{
		Toast toast = Toast.makeText(this,"تنبيه\n\n"+"تم الاضافة من قبل", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show(); 
		}
	else
			{
			Toast toast = Toast.makeText(this,"تنبيه\n\n"+"تم الاضافة الى المفضلة", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show(); 	
			}
	}
	
	public void preClick(View v)
	{
		// Clamped at the first entry, so a press there shows the same entry again.
		if(position>0) position--;
		newmain=items2.get(position).toString();	
		newHead=items.get(position).toString();
		mainText.setText(newmain);
		txthead.setText(newHead);
		}
	
	public void nextClick(View v)
	{
		// Clamped by the title list's size: with 5 titles, position stays at 4.
		if(position<items.size()-1) position++;
		newmain=items2.get(position).toString();	
		newHead=items.get(position).toString();
		mainText.setText(newmain);
		txthead.setText(newHead);
		}

	
	public void plusClick(View v)
		{
				mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff+2);
				// Above 100 ff stops growing, so starting from 100 the sizes go 102, 104, 104.
				if(ff<=100)
				{
				ff=ff+2;							
				}
		}
	 public void favlay(View v)
	    {
		 Intent intent=new Intent(getApplicationContext(),FavResult.class);
		 // Unlike FavLastResult, this screen stays open under the favourites list.
		 intent.putExtra("TempTitle",txthead.getText().toString());
		 intent.putExtra("TempPoem",mainText.getText().toString());
	        startActivity(intent); 
	    }
	 public void onClick6(View v)
	    {
		 finish();
	    }

	 public void onClick5(View view) {
		    Intent sharingIntent = new Intent(
		      Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    sharingIntent.putExtra(
		      Intent.EXTRA_TITLE, "الأمثال ومعانيها");
		    // The subject is the header; the shared text is the header, a newline, then the body.
		    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,txthead.getText().toString());
		    sharingIntent.putExtra(
		      Intent.EXTRA_TEXT,txthead.getText().toString()+"\n"+mainText.getText().toString());
		    startActivity(Intent.createChooser(
		      sharingIntent, "Share via"));
		   }
}
