/*
 * Runs the mod through the scripted server stub: each run() call starts a fresh server in a
 * temporary folder, feeds it console and player lines, and returns everything printed until input
 * runs out and the server stops. Only the JSON data file under config/proclaimauthforge outlives a
 * run. Tests that need persistence therefore call run() twice against the same folder and read
 * that file with data(). Each test scripts one feature and checks the printed lines for fixed
 * English or Turkish texts, counting repeats where the number matters.
 */
package com.example.proclaimauthforge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the mod through the stand-in server, loaded as the console start loads it, one server run a call of run(). */
public class ProClaimAuthForgeTest {
	/**
	 * A new folder per test keeps one test's data file out of the next, while every run() inside a
	 * test shares it.
	 */
	@Rule public TemporaryFolder dir=new TemporaryFolder();
	/**
	 * Input ends after the last line, so the stub's reader queues stop and the call returns once
	 * the server loop ends; a wait line in the script delays that end by its seconds.
	 */
	private String run(String... lines)throws Exception{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		MinecraftServer.run(dir.getRoot(),new ByteArrayInputStream(String.join("\n",lines).getBytes("UTF-8")),new PrintStream(out,true,"UTF-8"),new String[]{ProClaimAuthForge.class.getName()});
		return out.toString("UTF-8");
	}
	/**
	 * Throws if the mod has not written the file, so every caller first needs at least one run().
	 */
	private String data()throws Exception{return new String(Files.readAllBytes(new File(dir.getRoot(),"config/proclaimauthforge/data-1.7.10.json").toPath()),"UTF-8");}
	private static void has(String out,String... parts){for(String p:parts)assertTrue("no '"+p+"' in:\n"+out,out.contains(p));}
	/**
	 * The search restarts one character past each hit, so overlapping hits count:
	 * count("aaa","aa") is 2.
	 */
	private static int count(String out,String part){int n=0;for(int i=out.indexOf(part);i>=0;i=out.indexOf(part,i+1))n++;return n;}

	@Test public void dataIsMadeWithDefaultsAndKeptOverARestart()throws Exception{
		// An empty script still starts and stops the server, and the file must then exist with its
		// defaults.
		run();
		has(data(),"\"defaultClaimBlocks\": 10000","\"afkMinutes\": 5","60,\n    30,\n    10,\n    5");
		// 16 switches, all on by default; modsystem stat later prints the same 16.
		assertEquals(16,count(data(),"\": true"));
		// The home is saved at the join spot and warp switched off; the next run must find both
		// after the restart.
		run("join alice","alice /register pw pw","alice /sethome","/modsystem warp off");
		// The goto to 9 64 9 proves /home really moves alice back to the saved 0.5 64 0.5.
		has(run("join alice","alice /login pw","alice goto 9 64 9","alice /home","alice /warps"),"Logged in.","alice moved to 0.5 64.0 0.5 (dim 0)","Module off");
		// The file is broken by hand; the run may throw, but the file must come back byte for
		// byte, so unreadable data is never overwritten.
		Files.write(new File(dir.getRoot(),"config/proclaimauthforge/data-1.7.10.json").toPath(),"{\"users\" oops".getBytes("UTF-8"));
		try{run();}catch(Exception expected){}
		assertEquals("{\"users\" oops",data());
	}
	@Test public void startRegistersTheCommandsAndTheWatchdogAndAcceptsClients()throws Exception{
		String[] names={"modsystem","register","login","logout","changepassword","tpa","tpaccept","tpdeny","tpdenny","addrank","setrank","sethome","home","delhome","setwarp","warp","delwarp","warps","claim","claimblocks","safezone","skin","enderchest","ec","admin","kickafk","shutdowner","nosuch","join alice"};
		// Every name but the last gets a slash; the last, join alice, is a plain line that proves
		// the network check lets a client in.
		for(int i=0;i<names.length-1;i++)names[i]="/"+names[i];
		String out=run(names);
		// Only /nosuch may be unknown, so the 27 other commands must all be registered.
		assertEquals(1,count(out,"Unknown command"));
		has(out,"Unknown command: /nosuch","* alice joined");
		boolean watchdog=false;
		// Searches every live thread of the JVM for the watchdog's name.
		for(Thread t:Thread.getAllStackTraces().keySet())watchdog|=t.getName().equals("PCAF-Watchdog");
		assertTrue(watchdog);
	}
	@Test public void modsystemSwitchesOneOrAllModules()throws Exception{
		// home off must refuse sethome, all off then stat lists every module, and all on must let
		// chat through again.
		String out=run("join alice","alice /register pw pw","/modsystem nosuch on","/modsystem home off","alice /sethome","/modsystem all off","/modsystem stat","/modsystem all on","alice say hi");
		has(out,"Unknown module","Module off | Modül kapalı: home","All modules | Tüm modüller: OFF","<alice> hi");
		// stat runs while every module is off, so each of the 16 lines reads [OFF].
		assertEquals(16,count(out,"[OFF] "));
	}
	@Test public void loginRegistersLogsInOutAndChangesThePassword()throws Exception{
		// The logout between register and sethome must block sethome; after the password change
		// only the new one logs in.
		has(run("join alice","alice /register pw pw","alice /logout","alice /sethome","alice /login pw","alice /changepassword pw new","alice /logout","alice /login new","alice /sethome"),
			"Please /register","Registered and logged in.","Logged out.","You must login/register first.","Password changed.","Home saved.");
	}
	@Test public void authRefusesUntilLoggedIn()throws Exception{
		// A first run registers bob, so in the second run he is a known account that must /login.
		run("join bob","bob /register pw pw");
		// alice is unregistered and mismatches her passwords, so every action fails; bob's login
		// must not survive leaving and joining again.
		String out=run("join alice","join bob","alice /register a b","alice /sethome","alice say hi","alice break 1 64 1","alice place 1 64 1 stone","alice click left 1 64 1","alice bucket 1 64 1","alice use bob",
			"alice /register pw pw","alice /register pw pw","bob /login no","bob /login pw","leave bob","join bob","bob /sethome");
		has(out,"Passwords do not match.","You must login/register first.","Login first.","alice BREAK canceled","alice PLACE canceled","alice CLICK canceled","alice BUCKET canceled","alice USE canceled","Already registered.","Wrong password.","Please /login");
		assertFalse(out.contains("<alice> hi"));
		has(out,"[bob] You must login/register first.");
	}
	@Test public void teleportRequestsMoveTheAskerOrAreRefused()throws Exception{
		// alice stands at 30 70 30 in dim -1, so accepting must carry bob there, dimension
		// included; tpdenny refuses the second request, leaving nothing for tpdeny.
		has(run("join alice","alice /register pw pw","join bob","bob /register pw pw","alice goto 30 70 30 -1","bob /tpa alice","alice /tpaccept","bob /tpa alice","alice /tpdenny","alice /tpdeny","bob /tpa nobody"),
			"bob wants to teleport.","bob moved to 30.0 70.0 30.0 (dim -1)","Denied.","No request.","Player not found.");
	}
	@Test public void ranksAreSaved()throws Exception{
		run("/addrank vip gold Very Important","join alice","/setrank alice vip");
		has(data(),"\"display\": \"Very Important\"","\"color\": \"gold\"",": \"vip\"");
		// Setting rank none must remove alice's entry, so no value vip remains.
		run("join alice","/setrank alice none");
		assertFalse(data().contains(": \"vip\""));
	}
	@Test public void homesMoveBackAcrossDimensions()throws Exception{
		// The home is set in dim -1; alice then goes to dim 0, and the second goto keeps dim -1
		// because it names no dimension.
		String out=run("join alice","alice /register pw pw","alice goto 10 64 10 -1","alice /sethome nether","alice goto 0 64 0 0","alice /home nether","alice goto 3 64 3","alice /home nether","alice /delhome nether","alice /home nether");
		has(out,"alice moved to 10.0 64.0 10.0 (dim -1)","Home deleted.","Home not found.");
		// Only the first /home crosses from dim 0 to -1, so exactly one portal line.
		assertEquals(1,count(out,"went through a portal"));
	}
	@Test public void warpsAreSetByOpsAndUsedByAll()throws Exception{
		// The op's warp sits at 7 64 7; alice's setwarp must be refused and never reach the file.
		String out=run("join op op","op /register pw pw","join alice","alice /register pw pw","op goto 7 64 7","op /setwarp spawn","alice /setwarp mywarp","alice /warp spawn","alice /warps","op /delwarp spawn","alice /warp spawn");
		has(out,"alice moved to 7.0 64.0 7.0 (dim 0)","Warps: spawn","Warp deleted.","Warp not found.");
		assertFalse(data().contains("mywarp"));
	}
	/**
	 * alice marks 0 64 0 and 20 64 20 with the held tool and creates base, a 21 by 21 area of 441
	 * blocks; bob registers so his actions are judged by claim rules, not by login.
	 */
	private static final String[] CLAIM={"join alice","alice /register pw pw","join bob","bob /register pw pw","alice hold tool","alice click right 0 64 0","alice goto 20 64 20","alice click right 20 64 20","alice /claim create base"};
	/**
	 * Appends the given lines after CLAIM so they run in the same server run.
	 */
	private String claimAnd(String... lines)throws Exception{String[] all=Arrays.copyOf(CLAIM,CLAIM.length+lines.length);System.arraycopy(lines,0,all,CLAIM.length,lines.length);return run(all);}
	@Test public void claimsProtectTheirBlocksFromOthers()throws Exception{
		// bob's five actions at 5 64 5 are inside base and must be canceled, his break at 30 64 30
		// is outside; owner and op may break inside.
		String out=claimAnd("bob break 5 64 5","bob place 5 64 5 stone","bob click left 5 64 5","bob bucket 5 64 5","bob use alice","bob break 30 64 30","alice break 6 64 6","join op op","op /register pw pw","op break 7 64 7","alice /claim list","alice /claim remove base","bob break 5 64 5");
		has(out,"Position 1 set.","Position 2 set.","Claim saved.","bob BREAK canceled","bob PLACE canceled","bob CLICK canceled","bob BUCKET canceled","bob USE canceled","bob BREAK done","alice BREAK done","op BREAK done","- base","Claim removed");
		// Two done breaks for bob: the one outside the claim and the one after base is removed.
		assertEquals(2,count(out,"bob BREAK done"));
	}
	@Test public void claimTrustOverlapAndLimit()throws Exception{
		// bob has no claim and alice at 200 64 200 stands outside hers, so both must be told to
		// stand in their claim; trust then works from 5 64 5 and untrust takes it back.
		String out=claimAnd("bob /claim trust alice","alice goto 200 64 200","alice /claim trust bob","alice goto 5 64 5","alice /claim trust bob","bob break 5 64 5","alice /claim untrust bob","bob break 6 64 6",
			"bob /claim pos1","bob goto 25 64 25","bob /claim pos2","bob /claim create over","/claimblocks set bob 100","bob goto 100 64 100","bob /claim pos1","bob goto 110 64 110","bob /claim pos2","bob /claim create far","join op op","op /register pw pw","/claimblocks set op 1","op goto 200 64 200","op /claim pos1","op goto 220 64 220","op /claim pos2","op /claim create big");
		// bob's pos1 is his join spot 0.5 64 0.5 inside base, so his claim overlaps; 100 to 110 is
		// 11 by 11 = 121 blocks against a limit of 100; the op's 441-block claim saves despite a
		// limit of 1.
		has(out,"[bob] Stand in your claim.","[alice] Stand in your claim.","Updated trust.","bob BREAK done","bob BREAK canceled","Overlap.","Not enough claim blocks","Needed: 121","[op] Claim saved.");
	}
	@Test public void claimBlocksAreCountedAndSetByOps()throws Exception{
		// Sets bob's limit by the id the stub gives bob, made from the bytes of his lowercase
		// name.
		String out=claimAnd("alice /claimblocks","alice /claimblocks set alice 1","/claimblocks default 500","/claimblocks add alice 50","/claimblocks remove alice 20","/claimblocks check alice","/claimblocks set "+java.util.UUID.nameUUIDFromBytes("bob".getBytes())+" 7","/claimblocks check bob");
		// 441 = 21 x 21 and 10000 - 441 = 9559; after default 500, add 50 gives 550 and remove 20
		// gives 530, so alice's limit follows the default; bob owns no claim, hence 0/7.
		has(out,"Claim blokları: 441/10000 Remaining: 9559","Only OP can manage claim blocks.","Varsayılan claim blokları: 500","limiti ayarlandı: 550","limiti ayarlandı: 530","[console] Claim blocks | Claim blokları: 441/530","Claim blokları: 0/7");
	}
	@Test public void safezonesStopDamageAndBlockChanges()throws Exception{
		// The op's pos1 is the join spot 0.5 64 0.5 and pos2 is 10 64 10, so alice at her join
		// spot stands inside the zone.
		String out=run("join op op","op /register pw pw","op /safezone pos1","op goto 10 64 10","op /safezone pos2","op /safezone create spawn","op /safezone list","join alice","alice /register pw pw",
			"alice hurt 5","alice break 3 64 3","op break 4 64 4","alice goto 50 64 50","alice hurt 5","op /safezone remove spawn","alice goto 3 64 3","alice hurt 2");
		has(out,"Safezone saved.","- spawn","alice took 0.0 damage","alice BREAK canceled","op BREAK done","alice took 5.0 damage","Safezone removed.","alice took 2.0 damage");
	}
	@Test public void explosionsLeaveClaimsAndSafezones()throws Exception{
		// Each blast covers 3 x 3 x 3 = 27 spots; at 0 64 0 the 12 with x and z in 0..1 lie in
		// base, leaving 15; at -31 64 -20 only x -30 is in the zone, 9 spots, leaving 18; in dim
		// -1 the zone does not apply, so 27.
		has(claimAnd("explode 0 64 0","explode 100 64 100","join op op","op /register pw pw","op goto -10 64 -10","op /safezone pos1","op goto -30 64 -30","op /safezone pos2","op /safezone create s","explode -31 64 -20 0","explode -31 64 -20 -1"),
			"explosion removed 15 blocks","explosion removed 27 blocks","explosion removed 18 blocks");
	}
	@Test public void skinSaysSkinsAreLimited()throws Exception{has(run("join alice","alice /register pw pw","alice /skin"),"SkinRestorer is limited");}
	@Test public void enderchestOpensYourOwn()throws Exception{
		// /ec must open the same chest as /enderchest, so the line appears twice.
		assertEquals(2,count(run("join alice","alice /register pw pw","alice /enderchest","alice /ec"),"* alice opened alice's ender chest"));
	}
	@Test public void adminToolsMuteWarnGodVanishAndOpen()throws Exception{
		// mute 1 mutes again and mute 0 lets alice speak; god, vanish and the chest and inventory
		// views are tried on alice and on the op himself.
		String out=run("join op op","op /register pw pw","join alice","alice /register pw pw","/admin mute alice","alice say one","/admin unmute alice","alice say two","/admin mute alice 1","alice say three","/admin mute alice 0","alice say four",
			"/admin warn alice griefing here","/admin history alice","/admin god alice","alice hurt 3","op /admin god","op hurt 3","op /admin vanish alice","op /admin v","op /admin ec alice","op /admin env alice","/admin nosuch","alice /admin god");
		has(out,"You are muted.","<alice> two","<alice> four","Warning | Uyarı: griefing here","#1 griefing here","alice took 0.0 damage","op took 0.0 damage","alice invisible true","op invisible true","op opened alice's ender chest","op opened alice's inventory","Unknown subcommand");
		// Exactly two refusals: "one" under the plain mute and "three" under mute 1.
		assertEquals(2,count(out,"You are muted."));
		assertFalse(out.contains("alice took 3.0"));
	}
	@Test public void tempbanKicksOnJoinUntilUnbanned()throws Exception{
		// The ban kicks at once with its reason, and the next join is kicked too.
		has(run("join alice","/admin tempban alice 5 cheating","join alice"),"alice kicked: cheating | Geçici yasak: ","alice kicked: Temporarily banned");
		// Takes the first key under tempbans, the banned id, to pass to unban.
		Matcher id=Pattern.compile("\"tempbans\": \\{\\s*\"([^\"]+)\"").matcher(data());
		assertTrue(id.find());
		// The ban must survive the restart; after unban alice gets in and is asked to register,
		// having never done so.
		String out=run("join alice","/admin unban "+id.group(1),"join alice");
		has(out,"alice kicked: Temporarily banned","Unbanned","Please /register");
	}
	@Test public void kickafkKicksStillNonOps()throws Exception{
		// The AFK limit is set to 1 minute; waiting 63 seconds passes it by 3 seconds, and the op
		// must be spared.
		String out=run("/kickafk time 1","join bob","join op op","wait 63");
		has(out,"timeout/süre: 1m","bob kicked: Kicked for being AFK");
		assertFalse(out.contains("op kicked"));
	}
	@Test public void shutdownerListsAndRestartsNow()throws Exception{
		// 03:00 is added and removed again, so only 04:00 remains listed.
		String out=run("join bob","/shutdowner add 03:00","/shutdowner add 04:00","/shutdowner remove 03:00","/shutdowner reason Back soon","/shutdowner","/shutdowner now","bob say late");
		has(out,"restart times/saatler: 04:00","reason: Back soon","bob kicked: Back soon","* server stopped");
		// The line after now is never echoed, since the server has stopped.
		assertFalse(out.contains("late"));
	}
	@Test public void shutdownerRestartsAtTheTimeAfterWarnings()throws Exception{
		// Adds 71 s and drops the seconds, so the restart falls 11 to 71 s ahead: at 12:00:50 it
		// gives 12:02, 70 s away, room for both warnings.
		String at=new SimpleDateFormat("HH:mm").format(System.currentTimeMillis()+71000);
		long start=System.currentTimeMillis();
		has(run("/shutdowner reason Restart","/shutdowner add "+at,"join bob","wait 90"),"[bob] [!] Server restart in 10s","[bob] [!] Server restart in 5s","bob kicked: Restart","* server stopped");
		// Under 85 s shows the restart stopped the server before the 90 s wait could end the
		// input.
		assertTrue(System.currentTimeMillis()-start<85000);
	}
	@Test public void watchdogHaltsAStuckServer()throws Exception{
		// A separate JVM, because the test expects the whole process to end with exit code 1.
		Process p=new ProcessBuilder(new File(System.getProperty("java.home"),"bin/java").getPath(),"-cp",System.getProperty("java.class.path"),MinecraftServer.class.getName(),ProClaimAuthForge.class.getName())
			.directory(dir.getRoot()).redirectErrorStream(true).redirectOutput(new File(dir.getRoot(),"out")).start();
		// Sets the stuck limit to 5 s, then freezes the server thread for 15 s, three times that
		// limit.
		OutputStream in=p.getOutputStream(); in.write("/shutdowner stuck 5\nfreeze 15\n".getBytes("UTF-8")); in.close();
		assertTrue(p.waitFor(60,TimeUnit.SECONDS));
		assertEquals(1,p.exitValue());
	}
	@Test public void groundItemsAreClearedEvery300Seconds()throws Exception{
		// 6000 ticks at 20 a second is 300 s; the two items lie in different dimensions, and both
		// must go.
		has(run("join alice","drop 1 64 1","drop 2 64 2 -1","tick 6000"),"cleared in 1 minute","cleared in 10 seconds","2 ground items cleaned.");
	}
	@Test public void veinMinerAndTreeFellerBreakTouchingBlocks()throws Exception{
		// Sneaking with a pickaxe spreads over touching iron, diagonals too but not the gold;
		// sneaking with an axe fells the logs but not the stone; unsneaked only the broken log
		// goes.
		String out=run("join alice","alice /register pw pw","alice sneak on","alice hold pickaxe","block 0 10 0 oreIron","block 1 11 0 oreIron","block 2 11 1 oreIron","block 3 11 1 oreGold","block 0 11 9 oreIron","alice break 0 10 0","block 50 60 50 log","block 50 61 50 log2","block 51 62 50 log","block 50 63 51 stone","alice hold axe","alice break 50 60 50","alice sneak off","block 60 60 60 log","block 60 61 60 log","alice break 60 60 60",
			"join bob","bob /register pw pw","bob goto 80 64 80","bob /claim pos1","bob goto 81 64 81","bob /claim pos2","bob /claim create mine","alice sneak on","alice hold pickaxe","block 79 10 79 oreIron","block 80 10 80 oreIron","alice break 79 10 79");
		has(out,"block 1 11 0 is now air","block 2 11 1 is now air","block 50 61 50 is now air","block 51 62 50 is now air");
		// 8 = 3 iron + 3 logs + 1 log unsneaked + 1 iron at 79 10 79, the iron inside bob's claim
		// being spared.
		assertEquals(8,count(out,"is now air"));
		assertFalse(out.contains("block 80 10 80 is now air"));
	}
	@Test public void veinMinerStopsAt64AndWhenTheToolBreaks()throws Exception{
		String[] lines=new String[110];
		lines[0]="join alice";lines[1]="alice /register pw pw";lines[2]="alice sneak on";lines[3]="alice hold pickaxe";
		for(int i=0;i<100;i++)lines[4+i]="block "+i+" 10 0 oreIron";
		// The first break clears blocks 0 to 64, so after the refill only 0, 1 and 2 are iron, and
		// the pickaxe has one use left.
		lines[104]="alice break 0 10 0";lines[105]="block 0 10 0 oreIron";lines[106]="block 1 10 0 oreIron";lines[107]="block 2 10 0 oreIron";lines[108]="alice hold pickaxe 1";lines[109]="alice break 0 10 0";
		String out=run(lines);
		// 65 = the broken block plus 64 more; then 2, as the one-use pickaxe breaks before the
		// third.
		assertEquals(65+2,count(out,"is now air"));
		has(out,"alice held item broke");
	}
}
