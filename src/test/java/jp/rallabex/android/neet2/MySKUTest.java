/*
 * Checks that MySKU maps only "neet_0002" to LEVEL2, returns null for unknown or null SKUs, and
 * that getAll holds just that one SKU.
 */
package jp.rallabex.android.neet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;

public class MySKUTest {
	@Test
	public void valueForSKU() {
		assertSame(MySKU.LEVEL2, MySKU.valueForSKU("neet_0002"));
		assertNull(MySKU.valueForSKU("neet_0001"));
		assertNull(MySKU.valueForSKU(null));
		assertEquals(Collections.singleton("neet_0002"), MySKU.getAll());
	}
}
