<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<body>
<form action="GetBaiduAction.html" method="get">
	site <input name="wd"> days <input name="lm"> per page <input name="rn"> page <input name="pn">
	<input type="submit">
</form>
${result}
</body>
</html>
