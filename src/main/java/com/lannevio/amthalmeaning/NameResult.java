/*
 * Lists every title returned by TempDatabaseAdapter.Name_Poem and opens LastResult for the tapped
 * one. onCreate reads the rows once into items (column 2) and items2 (column 3). Only items goes
 * to the adapter and on to LastResult, which reloads the bodies itself.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class NameResult extends Activity {
	private ListView mainListView ;
	private ArrayAdapter<String> listAdapter ;
	ArrayList<String> items = new ArrayList<String>();
	ArrayList<String> items2 = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name_layout);
		AdView adview=(AdView)findViewById(R.id.googlename);
		AdRequest re=new AdRequest();
		adview.loadAd(re);
		// Find the ListView resource.
		mainListView = (ListView) findViewById( R.id.mainListView3 );
		
				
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
		
		Cursor c=db.Name_Poem();
		
		if (c.moveToFirst()) 
	    {        
	    do 
	           {     	
	    	items.add(c.getString(2));
	       	     items2.add(c.getString(3));
	       	  } while (c.moveToNext());
	          }
		c.close();
		db.close();
		
		
		// Row order in items is the order the query returned, and the list shows it unchanged, so
		// a tapped position is also an index into that query's rows.
		listAdapter = new ArrayAdapter<String>(this,R.layout.simplerow, items);		
		mainListView.setAdapter( listAdapter );
		
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {

			Intent intent=new Intent(getApplicationContext(),LastResult.class);
			// The whole title list and the tapped index are passed, and LastResult pairs that
			// index with its own body list.
			intent.putExtra("items", items);
			intent.putExtra("position", position); 
	    	startActivity(intent);
			
		}

	});
	}
	 /**
	  * Bound from the layout; closes the list.
	  */
	 public void onClick6(View v)
	    {
		 finish();
	    }
}
