/*
 * Runs the plug-in named in plugin.yml through Server.main with a scripted session and compares
 * the exact printed text, covering config.yml creation and defaults, the kick on join, the
 * repeating check, and the ping command with its arguments and permission.
 */
package de.Syneren.PingLimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class PingLimitTest {
	
	static final File CONFIG = new File("plugins/PingLimit/config.yml");
	static final String KICK = "KickMessage: '&4%name% %ping% %maxping%'\n";
	
	// Starts the stand-in server with this config.yml (none if null), feeds it the session and returns what it prints.
	static String run(String config, String session) throws Exception {
		// Deleting first gives a null config a run with no file, free of files left by earlier
		// tests.
		CONFIG.delete();
		if(config != null){
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(session.getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}
	
	@Test
	public void settings() throws Exception {
		// With no file the bundled defaults apply, and a ping equal to the 500 limit is already
		// kicked.
		assertEquals("Steve was kicked: §4You were kicked from the Server. You had a ping of 500 and the maximum is 500\n", run(null, "join Steve 500\n"));
		assertTrue(CONFIG.exists());
		String user = "MaxPing: 100\nKickOnHighPing: false\n";
		// "-800 left" is the 100 limit minus the 900 ping.
		assertEquals("[Steve] §aYour ping is 900 ms, the maximum is 100 (-800 left)\n", run(user, "join Steve 900\ntick 1\ncmd Steve ping\n"));
		// The plug-in must leave an existing config.yml as written.
		assertEquals(user, new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
	}
	
	@Test
	public void joinCheck() throws Exception {
		assertEquals("Steve was kicked: §4Steve 500 500\n", run(KICK, "join Steve 500\njoin Alex 499\n"));
	}
	
	@Test
	public void repeatingCheck() throws Exception {
		// No tick up to scheduler tick 39 kicks for the 500 ping; only tick 40 does.
		assertEquals("[Steve] §aYour ping is 500 ms, the maximum is 500 (0 left)\nSteve was kicked: §4Steve 500 500\n",
				run(KICK, "join Steve 100\ntick 1\nping Steve 500\ntick 39\ncmd Steve ping\ntick 1\n"));
	}
	
	@Test
	public void pingCommand() throws Exception {
		// A partial name, a second argument and the console all get no reply.
		assertEquals("[Alex] §aSteve has a ping of 620 ms, the maximum is 500 (-120 left)\n[Alex] §cThe player Ste is not online\n",
				run("KickOnHighPing: false\n", "join Steve 620\njoin Alex 80\ncmd Alex ping Steve\ncmd Alex ping Ste\ncmd Alex ping Steve Alex\ncmd console ping\n"));
	}
	
	@Test
	public void permission() throws Exception {
		// Steve's permission is the fourth word of his join line.
		assertEquals("[Alex] §cYou need the permission pinglimit.ping\n[Steve] §aYour ping is 80 ms, the maximum is 500 (420 left)\n",
				run("PingCommand:\n  UsePermission: true\n", "join Alex 80\njoin Steve 80 pinglimit.ping\ncmd Alex ping\ncmd Steve ping\n"));
	}

}
