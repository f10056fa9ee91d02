/*
 * Wraps one ArrayList, created empty with each new holder.
 */
package billing.products;

import java.util.ArrayList;

public final class ProductListHolder {
    public final ArrayList list;

    public ProductListHolder(String str) {
        this.list = new ArrayList();
    }
}
