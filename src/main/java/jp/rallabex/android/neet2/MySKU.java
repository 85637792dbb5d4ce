/*
 * Maps the single in-app product to its SKU string. The static block fills SKUS with every SKU,
 * getAll returns that shared set, and valueForSKU looks up the reverse mapping, returning null for
 * any unknown string.
 */
package jp.rallabex.android.neet2;

import java.util.HashSet;
import java.util.Set;

public enum MySKU {
    LEVEL2("neet_0002");

	private static Set<String> SKUS = new HashSet<String>();
	
	static {
		SKUS.add(LEVEL2.getSku());
    }

    MySKU(String sku) {
        this.sku = sku;
    }

    public static MySKU valueForSKU(String sku) {
        return LEVEL2.getSku().equals(sku) ? LEVEL2 : null;
    }

    private String sku;

    public String getSku() {
        return sku;
    }
    
	public static Set<String> getAll() {
		return SKUS;
	}
}
