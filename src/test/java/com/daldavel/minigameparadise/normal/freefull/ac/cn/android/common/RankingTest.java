/*
 * Posts scores to a local RankingServer through updateRankingInfo and checks the rows that reach
 * the engine's sendRankingInfo in the game log, as well as the alert shown when the server cannot
 * be reached.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rankingserver.RankingServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest extends GameTestBase
{
	private static final String PATH = "/hubext_gsa/func/gsa_gp5.func";
	
	@After
	public void clearSetting()
	{
		// The URL is a JVM-wide system property, so it is cleared after each test.
		System.clearProperty("ranking.url");
	}
	
	@Test
	public void rankedRowsAndOwnRowReachEngine() throws Exception
	{
		MainActivity activity = launch().get();
		RankingServer server = new RankingServer(0);
		try
		{
			System.setProperty("ranking.url", "https://localhost:" + server.getPort() + PATH);
			// Each call posts one player's total and weekly score; the rows asserted at the end
			// come after bob's call, the last one.
			activity.updateRankingInfo(0, 5, 100, 1, 40, 1, "alice", "d1", 7, "key");
			activity.updateRankingInfo(0, 5, 300, 2, 20, 2, "bob", "d2", 7, "key");
		} finally
		{
			server.stop();
		}
		String log = engineLog();
		// Worked from the two posts: totals of 300 and 100 rank bob 1 and alice 2, weekly scores
		// of 40 and 20 rank alice 1 and bob 2, and each type ends with bob's own row, at rank 1
		// and then at rank 2.
		assertTrue(log, log.endsWith(
			"sendRankingInfo type=0 mode=0 game=5 rank=1 score=300 crctid=2 country=eng nickname=bob\n"
			+ "sendRankingInfo type=0 mode=0 game=5 rank=2 score=100 crctid=1 country=eng nickname=alice\n"
			+ "sendRankingInfo type=0 mode=1 game=5 rank=1 score=300 crctid=2 country=eng nickname=bob\n"
			+ "sendRankingInfo type=1 mode=0 game=5 rank=1 score=40 crctid=1 country=eng nickname=alice\n"
			+ "sendRankingInfo type=1 mode=0 game=5 rank=2 score=20 crctid=2 country=eng nickname=bob\n"
			+ "sendRankingInfo type=1 mode=1 game=5 rank=2 score=20 crctid=2 country=eng nickname=bob\n"));
	}
	
	@Test
	public void ownRowFollowingMoreThanThreeEntriesReachesEngine() throws Exception
	{
		MainActivity activity = launch().get();
		RankingServer server = new RankingServer(0);
		String[] names = { "alice", "bob", "carol", "dave" };
		int[] scores = { 100, 300, 200, 50 };
		int[] weeklyScores = { 40, 20, 30, 10 };
		try
		{
			System.setProperty("ranking.url", "https://localhost:" + server.getPort() + PATH);
			for(int i = 0; i < names.length; i++)
				activity.updateRankingInfo(0, 5, scores[i], i + 1, weeklyScores[i], i + 1, names[i], "d" + i, 7, "key");
		} finally
		{
			server.stop();
		}
		String log = engineLog();
		// Dave posts last with the lowest scores, 50 and 10, so his own row is rank 4 in both
		// types, after four ranked entries.
		assertTrue(log, log.contains("sendRankingInfo type=0 mode=1 game=5 rank=4 score=50 crctid=4 country=eng nickname=dave\n"));
		assertTrue(log, log.endsWith("sendRankingInfo type=1 mode=1 game=5 rank=4 score=10 crctid=4 country=eng nickname=dave\n"));
	}
	
	@Test
	public void unreachableServerShowsAlert() throws Exception
	{
		MainActivity activity = launch().get();
		int closedPort;
		// Binding port 0 gets a free port, and closing the socket leaves that port with no
		// listener, so the connection is refused.
		try(ServerSocket socket = new ServerSocket(0))
		{
			closedPort = socket.getLocalPort();
		}
		System.setProperty("ranking.url", "https://localhost:" + closedPort + PATH);
		activity.updateRankingInfo(2, 5, 100, 1, 40, 1, "alice", "d1", 7, "key");
		idle();
		assertTrue(latestAlert().isShowing());
		assertFalse(engineLog().contains("sendRankingInfo"));
	}
}
