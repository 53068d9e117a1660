// Stand-in for the game server's API: an event bus that calls the @SubscribeEvent methods whose parameter type fits the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> owners=new ArrayList<Object>();
	private final List<Method> handlers=new ArrayList<Method>();
	private final List<Class<?>> eventTypes=new ArrayList<Class<?>>();
	public void register(Object listener){for(Method m:listener.getClass().getMethods())if(m.isAnnotationPresent(SubscribeEvent.class)){owners.add(listener);handlers.add(m);eventTypes.add(m.getParameterTypes()[0]);}}
	public void clear(){owners.clear();handlers.clear();eventTypes.clear();}
	public boolean post(Event e){
		// Every matching handler runs even after a cancel, in no priority order; Forge skips
		// handlers not set to receive canceled events.
		for(int i=0;i<handlers.size();i++)if(eventTypes.get(i).isInstance(e))
			try{handlers.get(i).invoke(owners.get(i),e);}catch(Exception x){throw new RuntimeException(x instanceof InvocationTargetException?x.getCause():x);}
		return e.isCanceled();
	}
}
