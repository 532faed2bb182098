/*
 * Checks that each id pinned in src/main/res/values/public.xml resolves at runtime to a resource
 * of the same name and type. It also checks that the id equals the int constant of that name in R
 * or me.share.R. Entries are read with a regular expression, and dots in names become underscores,
 * as in R field names. The test fails if no entry matched at all.
 */
package com.lanlazo.shenye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every resource that public.xml pins loads under the id the hand-written R classes give it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
  @Test
  public void pinnedResourcesLoadUnderTheirRIds() throws Exception {
    Resources res = ApplicationProvider.getApplicationContext().getResources();
    String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
    // An entry with its attributes in another order, or with uppercase hex, does not match and is
    // not checked.
    Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\" id=\"(0x[0-9a-f]+)\"/>").matcher(xml);
    int checked = 0;
    while (m.find()) {
      String type = m.group(1), name = m.group(2).replace('.', '_');
      // Integer.decode reads the 0x prefix as hexadecimal.
      int id = Integer.decode(m.group(3));
      assertEquals(name, res.getResourceEntryName(id).replace('.', '_'));
      assertEquals(name, type, res.getResourceTypeName(id));
      assertEquals(name, id, rId(type, name));
      checked++;
    }
    // Without this, a pattern that matched nothing would pass with no checks made.
    assertTrue(checked > 0);
  }

  private static int rId(String type, String name) throws Exception {
    // R is searched first, so if both classes hold the same type and name, R's value is used.
    for (Class<?> r : new Class<?>[] {R.class, me.share.R.class}) {
      for (Class<?> t : r.getDeclaredClasses()) {
        if (!t.getSimpleName().equals(type)) continue;
        for (Field f : t.getDeclaredFields()) {
          if (f.getName().equals(name)) return f.getInt(null);
        }
      }
    }
    // A pinned name with no field in either class fails the test, naming the missing field.
    throw new AssertionError("no R." + type + "." + name);
  }
}
