/*
 * Pay statistics hook whose only effect is printing one line to standard output.
 */
package com.dalvorio.Utils;

public class zhuque_statistics {

	public static void pay() {
		System.out.println("Utils.zhuque_statistics.pay()");
	}
}
