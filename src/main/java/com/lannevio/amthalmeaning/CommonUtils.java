/*
 * Probes one fixed settings address and reports whether an HTTP exchange with it completed.
 */
package com.lannevio.amthalmeaning;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class CommonUtils
{
 public static boolean isHttpUrlAvailable()
 {
     boolean result = true;

     HttpURLConnection connection = null;
     try
     {
         URL url = new URL("http://settings.example/?q=Appsetting.xml&field_appid_value=1");
         connection = (HttpURLConnection)url.openConnection();
         connection.setConnectTimeout(1000);
         connection.connect();
         // Any status counts, so a 404 still yields true; only an IOException, such as a connect
         // that fails within the 1000 ms limit, yields false.
         connection.getResponseCode();
     }
     catch (IOException e)
     {
         result = false;
     }
     finally
     {
         if (connection != null)
         {
             connection.disconnect();
         }
     }
     return result;
 }
}
