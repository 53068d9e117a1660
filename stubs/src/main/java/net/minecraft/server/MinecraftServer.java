// Stand-in for the game server's API: the server and its console; main loads the mods and carries out typed lines.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkCheckHandler;
import cpw.mods.fml.relauncher.Side;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.block.Block;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;

public class MinecraftServer implements ICommandSender {
	private static PrintStream out=System.out;
	public final Map<String,ICommand> commands=new HashMap<String,ICommand>();
	public final WorldServer[] field_71305_c={new WorldServer(0),new WorldServer(-1),new WorldServer(1)};
	private final ServerConfigurationManager players=new ServerConfigurationManager();
	private final List<Object> mods=new ArrayList<Object>();
	private final BlockingQueue<String> lines=new LinkedBlockingQueue<String>();
	private volatile boolean running=true;

	public static void main(String[] args)throws Exception{run(new File("."),System.in,System.out,args);}
	/** Loads the mods with dir/config as their config folder, ticks 20 times a second and carries out each line of input between ticks, until stopped. */
	public static void run(File dir,InputStream in,PrintStream printTo,String[] modClasses)throws Exception{
		out=printTo; MinecraftForge.EVENT_BUS.clear(); FMLCommonHandler.instance().bus().clear();
		final MinecraftServer server=new MinecraftServer();
		for(String c:modClasses)server.mods.add(Class.forName(c).newInstance());
		server.callMods(Mod.EventHandler.class,new FMLPreInitializationEvent(new File(dir,"config")));
		server.callMods(Mod.EventHandler.class,new FMLServerStartingEvent(server));
		final BufferedReader reader=new BufferedReader(new InputStreamReader(in,"UTF-8"));
		Thread t=new Thread(new Runnable(){public void run(){server.read(reader);}});
		t.setDaemon(true); t.start();
		while(server.running){
			long next=System.currentTimeMillis()+50; server.tick(); String l;
			while(server.running&&(l=server.lines.poll())!=null)server.line(l);
			Thread.sleep(Math.max(1,next-System.currentTimeMillis()));
		}
		print("server stopped");
	}
	public static void print(String what){out.println("* "+what);}
	public static void tell(String who,IChatComponent message){out.println("["+who+"] "+message.toString().replaceAll("§.",""));}
	public void func_145747_a(IChatComponent message){tell("console",message);}
	public boolean func_70003_b(int level,String command){return true;}
	public ServerConfigurationManager func_71203_ab(){return players;}
	public WorldServer func_71218_a(int dimension){for(WorldServer w:field_71305_c)if(w.field_73011_w.field_76574_g==dimension)return w;return null;}
	public void func_71263_m(){running=false;}
	public void disconnect(EntityPlayerMP p,String how){if(players.field_72404_b.remove(p)){print(p.func_70005_c_()+" "+how);FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(p));}}

	private boolean callMods(Class<? extends Annotation> marker,Object... args)throws Exception{
		boolean accepted=true;
		for(Object mod:mods)for(Method m:mod.getClass().getMethods())if(m.isAnnotationPresent(marker)&&m.getParameterTypes()[0].isInstance(args[0]))accepted&=!Boolean.FALSE.equals(m.invoke(mod,args));
		return accepted;
	}
	private void read(BufferedReader reader){
		// Here a wait line pauses only this reader while ticks go on, and the end of input queues
		// stop; the game's console reader has neither behavior.
		try{String l;while((l=reader.readLine())!=null){if(l.trim().startsWith("wait "))try{Thread.sleep((long)(Double.parseDouble(l.trim().substring(5))*1000));}catch(NumberFormatException e){print("bad line: "+l);}else lines.put(l);}}catch(Exception e){}
		lines.add("stop");
	}
	private void tick(){
		// Posts only the two tick events; the game's tick also updates worlds and players between
		// them.
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
	private void line(String l){
		String[] w=l.trim().split("\\s+");
		try{
			if(w[0].isEmpty()||w[0].startsWith("#"))return;
			if(w[0].equals("stop"))func_71263_m();
			else if(w[0].equals("join"))join(w[1],w.length>2&&w[2].equals("op"));
			else if(w[0].equals("leave"))disconnect(player(w[1]),"left");
			else if(w[0].startsWith("/"))command(this,w,0);
			else if(w[0].equals("block"))world(w,5).set(toInt(w[1]),toInt(w[2]),toInt(w[3]),Block.named(w[4]));
			else if(w[0].equals("drop"))new EntityItem(world(w,4),Double.parseDouble(w[1]),Double.parseDouble(w[2]),Double.parseDouble(w[3]));
			else if(w[0].equals("explode"))explode(world(w,4),toInt(w[1]),toInt(w[2]),toInt(w[3]));
			else if(w[0].equals("tick"))for(int n=toInt(w[1]);n>0;n--)tick();
			else if(w[0].equals("freeze"))Thread.sleep(toInt(w[1])*1000L);
			else act(player(w[0]),w);
		}catch(Exception e){print("bad line: "+l+" ("+e+")");}
	}
	private void join(String name,boolean op)throws Exception{
		// Asks with an empty mod map and Side.CLIENT, where the game's loader passes the
		// connecting side's mod ids and versions.
		if(!callMods(NetworkCheckHandler.class,new HashMap<String,String>(),Side.CLIENT)){print(name+" refused");return;}
		EntityPlayerMP p=new EntityPlayerMP(this,name,op); p.field_70165_t=0.5; p.field_70163_u=64; p.field_70161_v=0.5;
		players.field_72404_b.add(p); print(name+" joined");
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(p));
	}
	private void act(EntityPlayerMP p,String[] w){
		String v=w[1]; World world=func_71218_a(p.field_71093_bK);
		if(v.startsWith("/"))command(p,w,1);
		else if(v.equals("say")){if(!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(p)))out.println("<"+p.func_70005_c_()+"> "+rest(w,2));}
		else if(v.equals("goto")){p.field_70165_t=Double.parseDouble(w[2]);p.field_70163_u=Double.parseDouble(w[3]);p.field_70161_v=Double.parseDouble(w[4]);if(w.length>5)p.field_71093_bK=toInt(w[5]);}
		else if(v.equals("hold"))p.held=w[2].equals("none")?null:new ItemStack(item(w[2]),w.length>3?toInt(w[3]):250);
		else if(v.equals("sneak"))p.sneaking=w[2].equals("on");
		else if(v.equals("break")){int x=toInt(w[2]),y=toInt(w[3]),z=toInt(w[4]);Block b=world.func_147439_a(x,y,z);if(done(p,"BREAK",new BlockEvent.BreakEvent(x,y,z,world,b,p))){b.func_149697_b(world,x,y,z,0,0);world.func_147468_f(x,y,z);}}
		else if(v.equals("place")){int x=toInt(w[2]),y=toInt(w[3]),z=toInt(w[4]);Block b=Block.named(w[5]);if(done(p,"PLACE",new BlockEvent.PlaceEvent(x,y,z,world,b,p)))world.set(x,y,z,b);}
		else if(v.equals("click"))done(p,"CLICK",new PlayerInteractEvent(p,w[2].equals("left")?PlayerInteractEvent.Action.LEFT_CLICK_BLOCK:PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK,toInt(w[3]),toInt(w[4]),toInt(w[5])));
		else if(v.equals("bucket"))done(p,"BUCKET",new FillBucketEvent(p,new MovingObjectPosition(toInt(w[2]),toInt(w[3]),toInt(w[4]))));
		else if(v.equals("use"))done(p,"USE",new EntityInteractEvent(p,player(w[2])));
		else if(v.equals("hurt")){LivingHurtEvent h=new LivingHurtEvent(p,Float.parseFloat(w[2]));print(p.func_70005_c_()+" took "+(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(p))||MinecraftForge.EVENT_BUS.post(h)?0:h.ammount)+" damage");}
		else throw new IllegalArgumentException("unknown action "+v);
	}
	private boolean done(EntityPlayerMP p,String what,Event e){boolean done=!MinecraftForge.EVENT_BUS.post(e);print(p.func_70005_c_()+" "+what+(done?" done":" canceled"));return done;}
	private void command(ICommandSender sender,String[] w,int at){
		ICommand c=commands.get(w[at].substring(1));
		if(c==null)sender.func_145747_a(new ChatComponentText("Unknown command: "+w[at]));
		else if(!MinecraftForge.EVENT_BUS.post(new CommandEvent(c,sender))&&c.func_71519_b(sender))c.func_71515_b(sender,Arrays.copyOfRange(w,at+1,w.length));
	}
	private void explode(World world,int x,int y,int z){
		List<ChunkPosition> blocks=new ArrayList<ChunkPosition>();
		for(int dx=-1;dx<=1;dx++)for(int dy=-1;dy<=1;dy++)for(int dz=-1;dz<=1;dz++)blocks.add(new ChunkPosition(x+dx,y+dy,z+dz));
		// Canceling Detonate spares every block here; in Forge that event cannot be canceled, and
		// blocks are spared only by removing them from its list.
		if(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world,blocks)))blocks.clear();
		for(ChunkPosition c:blocks)world.set(c.field_151329_a,c.field_151327_b,c.field_151328_c,Block.named("air"));
		print("explosion removed "+blocks.size()+" blocks");
	}
	private EntityPlayerMP player(String name){EntityPlayerMP p=players.func_152612_a(name);if(p==null)throw new IllegalArgumentException("no player "+name);return p;}
	private World world(String[] w,int at){return func_71218_a(w.length>at?toInt(w[at]):0);}
	private static Item item(String name){
		if(name.equals("tool"))return Items.field_151011_C;
		if(name.equals("pickaxe"))return new ItemPickaxe();
		if(name.equals("axe"))return new ItemAxe();
		if(name.equals("stick"))return new Item(false);
		throw new IllegalArgumentException("unknown item "+name);
	}
	private static int toInt(String s){return Integer.parseInt(s);}
	private static String rest(String[] w,int from){StringBuilder b=new StringBuilder();for(int k=from;k<w.length;k++)b.append(k>from?" ":"").append(w[k]);return b.toString();}
}
