/* Stand-in for the host platform's class (not to be had here): the component's named arguments. */
package com.brinofen.hilib;

import java.util.HashMap;

public class HiATLParam extends HashMap<String, String>
{
}
