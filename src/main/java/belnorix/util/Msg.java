/*
 * Reads messages from lang.yml through Config and turns & into the § color sign, with placeholder
 * substitution or multi-line topics sent to a sender.
 */
package belnorix.util;

import belnorix.BelnoRix;
import belnorix.files.Config;

import org.bukkit.command.CommandSender;

public class Msg {
	
	private  Config config = new Config(BelnoRix.instance, "lang.yml");
	
	public String get(String message, String ...replaces) {
		String msg = get(message);
		for (String rep : replaces) {
			if(rep.contains("==")) {
				// Each replacement is key==value, e.g. "%p==Bob" swaps every %p for Bob; entries
				// without == are ignored.
				String[] split = rep.split("==");
				msg = msg.replace(split[0], split[1]);
			}
		}
		return msg;
	}
	
	public String get(String message) {
		return config.getString(message).replace('&', '§');
	}
	
	public void sendTopicMessage(String topic, CommandSender sender) {
		for (String line : config.getYaml().getStringList(topic)) {
			sender.sendMessage(line.replace("&", "§"));
		}
	}
}
