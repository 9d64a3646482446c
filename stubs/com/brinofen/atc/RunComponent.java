/* Stand-in for the host platform's start (not to be had here): runs one component as the platform would.
 * java -cp target/classes com.brinofen.atc.RunComponent <component class> name=value ... */
package com.brinofen.atc;

import com.brinofen.hilib.HiATLParam;
import com.brinofen.message.HiMessageContext;

import java.util.Map;

public class RunComponent
{
	public static void main(String[] argv) throws Exception
	{
		Object component = Class.forName(argv[0]).newInstance();
		HiATLParam args = new HiATLParam();
		for (int i = 1; i < argv.length; i++)
		{
			int eq = argv[i].indexOf('=');
			args.put(argv[i].substring(0, eq), argv[i].substring(eq + 1));
		}
		HiMessageContext ctx = new HiMessageContext();
		Object code = component.getClass().getMethod("execute", HiATLParam.class, HiMessageContext.class)
				.invoke(component, args, ctx);
		System.out.println("return " + code);
		for (Map.Entry<String, String> field : ctx.getCurrentMsg().getETFBody().entrySet())
		{
			System.out.println(field.getKey() + "=" + field.getValue());
		}
	}
}
