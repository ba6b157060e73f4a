/*
 * Drives the plugin end to end through the stub server: each test feeds lines of the form "name
 * group command args" to Bukkit.main, with only admin as an operator, then compares everything
 * printed with the expected lines, each prefixed by its sender.
 */
package me.resources.skyreclaim;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

/** Types lines into the stand-in server, from no config.yml. */
public class MainTest{

	/**
	 * These are the lines printed, in this order, when a vip player first reclaims; two tests
	 * reuse them.
	 */
	String rewards = "dispatch: give a diamond\ndispatch: eco give a 100\nbroadcast: a reclaimed vip\n";

	String run(String lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(new String[]{"admin"});
		return out.toString();
	}

	@Before
	public void start(){
		// The file is deleted so that each test starts without claims saved by an earlier test.
		new File("plugins/SkyReclaim/config.yml").delete();
	}

	@Test
	public void reclaim() throws Exception{
		// The second line differs from the first only in the case of the name, so the test expects
		// names to match regardless of case.
		assertEquals(rewards + "A: Already reclaimed.\nb: Nothing to reclaim.\n", run("a vip reclaim\nA vip reclaim\nb x reclaim\n"));
	}

	@Test
	public void resetclaim() throws Exception{
		run("a vip reclaim\nb vip reclaim\nc vip reclaim\n");
		// The first run only records claims. The second run builds a fresh plugin, so it can still
		// see them only through config.yml.
		assertEquals("a: Usage: /resetclaim <player>\nb: Cannot reset that player.\nadmin: You have reset a reclaims.\n" + rewards + "c: Already reclaimed.\n",
				run("a vip resetclaim\nb vip resetclaim a\nadmin vip resetclaim z\nadmin vip resetclaim a\na vip reclaim\nc vip reclaim\n"));
	}

	@Test
	public void claim() throws Exception{
		assertEquals("a: --------------- SKYRECLAIM ---------------\na: Author: ExampleDev\na: Version: 1.0\na: Reloaded.\n",
				run("a x claim\na x claim reload\n"));
	}
}
