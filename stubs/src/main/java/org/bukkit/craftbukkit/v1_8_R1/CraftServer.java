/* Stand-in for the v1_8_R1 server: the shared stand-in server under this build's package. */
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.PrintStream;

public class CraftServer extends org.bukkit.craftbukkit.standin.CraftServer {

	public CraftServer(PrintStream out) {
		super(out);
	}
}
