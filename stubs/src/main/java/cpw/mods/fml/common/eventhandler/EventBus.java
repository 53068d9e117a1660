// Stand-in for the game server's API: an event bus that calls the @SubscribeEvent methods whose parameter type fits the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> listeners=new ArrayList<Object>();
	public void register(Object listener){listeners.add(listener);}
	public void clear(){listeners.clear();}
	public boolean post(Event e){
		for(Object l:listeners)for(Method m:l.getClass().getMethods())if(m.isAnnotationPresent(SubscribeEvent.class)&&m.getParameterTypes()[0].isInstance(e))
			try{m.invoke(l,e);}catch(Exception x){throw new RuntimeException(x instanceof InvocationTargetException?x.getCause():x);}
		return e.isCanceled();
	}
}
