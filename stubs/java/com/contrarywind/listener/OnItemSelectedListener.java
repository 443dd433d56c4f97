/* Stand-in for the WheelView library (com.contrarywind, not served by Maven Central): told the item a wheel stops at. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
